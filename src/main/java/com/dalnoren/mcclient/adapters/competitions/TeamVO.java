/*
 * A mutable row of a classification table. Each figure is a string taken as given, so ordering or
 * summing teams needs a parse first, and a figure that is never set reads as null.
 */
package com.dalnoren.mcclient.adapters.competitions;

/** A team's row of a classification, its figures as the server gives them. */
public class TeamVO {

	private String teamId;
	private String teamLabel;
	private String crestImageUrl;
	/**
	 * points, matches and the won, tied and lost counts are not checked against each other, so won
	 * plus tied plus lost need not equal matches.
	 */
	private String points;
	private String matches;
	private String wonMatches;
	private String tiedMatches;
	private String lostMatches;
	/**
	 * Goal difference is not stored; it has to be worked out from scoredGoals and receivedGoals
	 * after parsing both.
	 */
	private String scoredGoals;
	private String receivedGoals;

	public String getTeamId() { return teamId; }
	public void setTeamId(String teamId) { this.teamId = teamId; }
	public String getTeamLabel() { return teamLabel; }
	public void setTeamLabel(String teamLabel) { this.teamLabel = teamLabel; }
	public String getCrestImageUrl() { return crestImageUrl; }
	public void setCrestImageUrl(String crestImageUrl) { this.crestImageUrl = crestImageUrl; }
	public String getPoints() { return points; }
	public void setPoints(String points) { this.points = points; }
	public String getMatches() { return matches; }
	public void setMatches(String matches) { this.matches = matches; }
	public String getWonMatches() { return wonMatches; }
	public void setWonMatches(String wonMatches) { this.wonMatches = wonMatches; }
	public String getTiedMatches() { return tiedMatches; }
	public void setTiedMatches(String tiedMatches) { this.tiedMatches = tiedMatches; }
	public String getLostMatches() { return lostMatches; }
	public void setLostMatches(String lostMatches) { this.lostMatches = lostMatches; }
	public String getScoredGoals() { return scoredGoals; }
	public void setScoredGoals(String scoredGoals) { this.scoredGoals = scoredGoals; }
	public String getReceivedGoals() { return receivedGoals; }
	public void setReceivedGoals(String receivedGoals) { this.receivedGoals = receivedGoals; }
}
