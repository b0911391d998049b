package com.dalnoren.mcclient.adapters.competitions;

import java.util.ArrayList;
import java.util.List;

/** A phase of a competition: a league, a league in groups, or a knockout round. */
public class CompetitionPhase {

	public enum CompetitionPhaseType {
		LEAGUE, GROUPS_LEAGUE, KNOCKOUT
	}

	/** A group of a phase, with its teams in classification order. */
	public static class Group {

		private final String groupIdentifier;

		private final List<TeamVO> teams = new ArrayList<TeamVO>();

		public Group(String groupIdentifier) {
			this.groupIdentifier = groupIdentifier;
		}

		public String getGroupIdentifier() {
			return groupIdentifier;
		}

		public List<TeamVO> getTeams() {
			return teams;
		}
	}

	private final String name;

	private final String label;

	private final CompetitionPhaseType type;

	private final int order;

	private final List<Group> groups = new ArrayList<Group>();

	public CompetitionPhase(String name, String label, CompetitionPhaseType type, int order) {
		this.name = name;
		this.label = label;
		this.type = type;
		this.order = order;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public CompetitionPhaseType getType() {
		return type;
	}

	public int getOrder() {
		return order;
	}

	public List<Group> getGroups() {
		return groups;
	}
}
