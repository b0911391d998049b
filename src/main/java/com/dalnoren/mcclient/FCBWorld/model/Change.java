/*
 * ORMLite row for one substitution, also filled by Gson from player_in and player_out. It points
 * back to its MatchEvent, which is how that event's eager changes collection finds it.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.google.gson.annotations.SerializedName;

/**
 * A substitution of a match event; localVisitorType is 1 for the local team, 2 for the visitor.
 */
@DatabaseTable
public class Change {

	/**
	 * The database generates the id when it is 0, but allowGeneratedIdInsert keeps a nonzero id
	 * that is already set.
	 */
	@DatabaseField(generatedId=true, allowGeneratedIdInsert=true)
	private int id;

	@DatabaseField
	private int minute;

	@DatabaseField
	@SerializedName("player_in")
	private String playerIn;

	@DatabaseField
	@SerializedName("player_out")
	private String playerOut;

	@DatabaseField
	private int localVisitorType;

	/**
	 * Reading a Change also refreshes its MatchEvent, with nested auto refreshes stopping after
	 * three levels.
	 */
	@DatabaseField(foreign=true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 3)
	private MatchEvent matchEvent;

	public int getMinute() {
		return minute;
	}

	public String getPlayerIn() {
		return playerIn;
	}

	public String getPlayerOut() {
		return playerOut;
	}

	public int getLocalVisitorType() {
		return localVisitorType;
	}

	public void setLocalVisitorType(int localVisitorType) {
		this.localVisitorType = localVisitorType;
	}

	public void setMatchEvent(MatchEvent matchEvent) {
		this.matchEvent = matchEvent;
	}
}
