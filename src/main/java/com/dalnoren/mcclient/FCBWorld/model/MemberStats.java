/*
 * ORMLite row of a member's season figures, filled by Gson from snake_case keys and keyed by the
 * member's id. It has one row per member id and no link field back to Member.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.google.gson.annotations.SerializedName;

/**
 * The season figures of a member, stored under the member id.
 */
@DatabaseTable
public class MemberStats {

	/**
	 * The primary key is set through setMemberId so it equals the Member's memberId; it has no
	 * SerializedName.
	 */
	@DatabaseField(id=true)
	private int memberId;

	/**
	 * Integer, so a missing value stays null and can be told apart from 0.
	 */
	@DatabaseField
	@SerializedName("goals_scored")
	private Integer goalsScored;

	@DatabaseField
	@SerializedName("goals_received")
	private Integer goalsReceived;

	@DatabaseField
	private Integer assists;

	/**
	 * Nullable like the goal counts and assists.
	 */
	@DatabaseField
	private Integer saves;

	/**
	 * Plain int: a missing key leaves 0, so a missing value cannot be told apart from a real zero.
	 */
	@DatabaseField
	@SerializedName("games_played")
	private int gamesPlayed;

	@DatabaseField
	@SerializedName("games_won")
	private int gamesWon;

	@DatabaseField
	@SerializedName("games_lost")
	private int gamesLost;

	@DatabaseField
	@SerializedName("minutes_played")
	private int minutesPlayed;

	/**
	 * Nothing checks that this plus minutesAsSubstitute equals minutesPlayed.
	 */
	@DatabaseField
	@SerializedName("minutes_as_starter")
	private int minutesAsStarter;

	@DatabaseField
	@SerializedName("minutes_as_substitute")
	private int minutesAsSubstitute;

	/**
	 * The spelling matches both the field and its key, so renaming either one breaks the JSON
	 * mapping.
	 */
	@DatabaseField
	@SerializedName("fouls_commited")
	private int foulsCommited;

	@DatabaseField
	@SerializedName("fouls_received")
	private int foulsReceived;

	@DatabaseField
	@SerializedName("yellow_cards")
	private int yellowCards;

	@DatabaseField
	@SerializedName("red_cards")
	private int redCards;

	/**
	 * The only setter, since the figures themselves are filled only by reflection.
	 */
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public Integer getGoalsScored() {
		return goalsScored;
	}

	public Integer getGoalsReceived() {
		return goalsReceived;
	}

	public Integer getAssists() {
		return assists;
	}

	public Integer getSaves() {
		return saves;
	}

	public int getGamesPlayed() {
		return gamesPlayed;
	}

	public int getGamesWon() {
		return gamesWon;
	}

	public int getGamesLost() {
		return gamesLost;
	}

	public int getMinutesPlayed() {
		return minutesPlayed;
	}

	public int getMinutesAsStarter() {
		return minutesAsStarter;
	}

	public int getMinutesAsSubstitute() {
		return minutesAsSubstitute;
	}

	public int getFoulsCommited() {
		return foulsCommited;
	}

	public int getFoulsReceived() {
		return foulsReceived;
	}

	public int getYellowCards() {
		return yellowCards;
	}

	public int getRedCards() {
		return redCards;
	}
}
