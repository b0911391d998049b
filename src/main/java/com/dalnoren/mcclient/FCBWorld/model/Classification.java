/*
 * ORMLite table of the standings rows. Each row carries its competition, stage and group as plain
 * values, plus the team's figures; nothing here computes or checks them.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One row of a competition's table (a team, or a group header when id is 0).
 */
@DatabaseTable
public class Classification {

	/**
	 * Generated by the database on insert; an object that is built but never stored keeps 0.
	 */
	@DatabaseField(generatedId=true)
	private int id;

	/**
	 * A plain int, not a foreign field, so nothing ties it to a stored Competition row.
	 */
	@DatabaseField
	private int competitionId;

	/**
	 * Together with group, this separates rows of the same competition into distinct tables.
	 */
	@DatabaseField
	private int stage;

	@DatabaseField
	private String group;

	/**
	 * The rank as stored; it is not derived from points or from the order of the rows.
	 */
	@DatabaseField
	private int position;

	@DatabaseField
	private String name;

	/**
	 * Stored as given; nothing recomputes points from wins and ties.
	 */
	@DatabaseField
	private int points;

	/**
	 * Nothing checks that games equals wins plus ties plus defeats.
	 */
	@DatabaseField
	private int games;

	@DatabaseField
	private int wins;

	@DatabaseField
	private int ties;

	@DatabaseField
	private int defeats;

	@DatabaseField
	private int goalsScored;

	/**
	 * The name is used as it stands, for the field, the column and both accessors, so renaming it
	 * renames the column.
	 */
	@DatabaseField
	private int goalsAgaints;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCompetitionId() {
		return competitionId;
	}

	public void setCompetitionId(int competitionId) {
		this.competitionId = competitionId;
	}

	public int getStage() {
		return stage;
	}

	public void setStage(int stage) {
		this.stage = stage;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getGames() {
		return games;
	}

	public void setGames(int games) {
		this.games = games;
	}

	public int getWins() {
		return wins;
	}

	public void setWins(int wins) {
		this.wins = wins;
	}

	public int getTies() {
		return ties;
	}

	public void setTies(int ties) {
		this.ties = ties;
	}

	public int getDefeats() {
		return defeats;
	}

	public void setDefeats(int defeats) {
		this.defeats = defeats;
	}

	public int getGoalsScored() {
		return goalsScored;
	}

	public void setGoalsScored(int goalsScored) {
		this.goalsScored = goalsScored;
	}

	public int getGoalsAgaints() {
		return goalsAgaints;
	}

	public void setGoalsAgaints(int goalsAgaints) {
		this.goalsAgaints = goalsAgaints;
	}
}
