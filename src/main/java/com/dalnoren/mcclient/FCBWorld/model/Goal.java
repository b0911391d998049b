/*
 * Holds one goal as an OrmLite row: minute, part, scorer name, side and a link to a MatchEvent
 * row. It mirrors Card without a card kind, and its members are plain state with accessors.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Goal {
	
	/**
	 * Int codes for localVisitorType; nothing checks that the field holds one of them.
	 */
	public static final int TYPE_LOCAL = 1;
	
	public static final int TYPE_VISITOR = 2;

	/**
	 * A non-zero id set before insert is kept, otherwise the database generates it; without
	 * useGetSet, OrmLite reads and writes the field directly.
	 */
	@DatabaseField(generatedId=true, allowGeneratedIdInsert=true)
	private int id;	

	@DatabaseField
	private int eventId;
	
	@DatabaseField
	private int minute;
	
	@DatabaseField
	private String player;
	
	@DatabaseField
	private int localVisitorType;
	
	@DatabaseField
	private int part;
	
	
	@DatabaseField(foreign=true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 3)	
	private MatchEvent matchEvent;


	public void setId(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public String getPlayer() {
		return player;
	}

	public void setPlayer(String player) {
		this.player = player;
	}
	
	public int getLocalVisitorType() {
		return localVisitorType;
	}

	public void setLocalVisitorType(int localVisitorType) {
		this.localVisitorType = localVisitorType;
	}

	public MatchEvent getMatchEvent() {
		return matchEvent;
	}

	public void setMatchEvent(MatchEvent matchEvent) {
		this.matchEvent = matchEvent;
	}

	public int getPart() {
		return part;
	}

	public void setPart(int part) {
		this.part = part;
	}
	
}
