/*
 * Holds one booking as an OrmLite row that Gson can also fill from JSON: minute, part, player,
 * side, card kind and a link to a MatchEvent row. Its members are plain state with accessors.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Card {

	/**
	 * Int codes for localVisitorType; the setter accepts any int, and nothing here checks for
	 * these values.
	 */
	public static final int TYPE_LOCAL = 1;
	
	public static final int TYPE_VISITOR = 2;	
	
	/**
	 * Compare cardType against these; Gson fills cardType from the JSON key "type".
	 */
	public static final String YELLOW_CARD = "yellow";

	public static final String RED_CARD = "red";
	
	
	/**
	 * An insert keeps a non-zero id that is already set and lets the database generate one only
	 * when id is 0; useGetSet makes OrmLite go through getId and setId.
	 */
	@DatabaseField(generatedId=true, allowGeneratedIdInsert=true, useGetSet=true)
	private int id;	

	@DatabaseField
	private int eventId;
	
	@DatabaseField
	private int minute;
	
	@SerializedName("type")
	@DatabaseField
	private String cardType;
	
	@DatabaseField
	private String player;
	
	@DatabaseField
	private int localVisitorType;
	
	@DatabaseField
	private int part;
	
	/**
	 * Only the foreign row's id is stored; queries refill the object, at most three levels deep.
	 */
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

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	
	
}
