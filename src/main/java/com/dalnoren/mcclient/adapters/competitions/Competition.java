package com.dalnoren.mcclient.adapters.competitions;

import java.util.ArrayList;
import java.util.List;

/** A competition (league, cup ...) with its phases. */
public class Competition {

	private final String name;

	private final String label;

	private final List<CompetitionPhase> phases = new ArrayList<CompetitionPhase>();

	public Competition(String name, String label) {
		this.name = name;
		this.label = label;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public List<CompetitionPhase> getPhases() {
		return phases;
	}

	/** The phase of the given name; null when the competition has none. */
	public CompetitionPhase getCompetitionPhase(String phaseName) {
		for (CompetitionPhase phase : phases) {
			if (phase.getName().equals(phaseName)) {
				return phase;
			}
		}
		return null;
	}
}
