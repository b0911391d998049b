package com.dalnoren.mcclient.adapters.competitions;

/** An event of a live match: its type (see EventType, or "ad" for an advertisement row), minute, player and team. */
public class MatchEvent {

	/** goal, own goal, penalty, red card, yellow card, substitution. */
	public enum EventType {
		goal, og, pen, rc, yc, change
	}

	private int gameId;
	private String eventType;
	private int minute = -1;
	private String player;
	private int clubId;
	private String comment = "";
	private String adData = "";

	public int getGameId() { return gameId; }
	public void setGameId(int gameId) { this.gameId = gameId; }
	public String getEventType() { return eventType; }
	public void setEventType(String eventType) { this.eventType = eventType; }
	/** -1 when the event has no minute. */
	public int getMinute() { return minute; }
	public void setMinute(int minute) { this.minute = minute; }
	public String getPlayer() { return player; }
	public void setPlayer(String player) { this.player = player; }
	/** 0 for the home team, else the visiting team. */
	public int getClubId() { return clubId; }
	public void setClubId(int clubId) { this.clubId = clubId; }
	public String getComment() { return comment; }
	public void setComment(String comment) { this.comment = comment != null ? comment : ""; }
	/** The JSON of the ad rule of an "ad" row, else empty. */
	public String getAdData() { return adData; }
	public void setAdData(String adData) { this.adData = adData; }

	public boolean isGoal() {
		return EventType.goal.toString().equals(eventType) || EventType.og.toString().equals(eventType)
				|| EventType.pen.toString().equals(eventType);
	}
}
