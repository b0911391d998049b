/*
 * ORMLite row for one line-up entry. It stores the game id as a plain column and the match as a
 * foreign key.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A player of a match line-up; type 1/2 local starter/substitute, 3/4 visitor starter/substitute.
 */
@DatabaseTable
public class LineUpMember {

	@DatabaseField(generatedId=true)
	private int lineUpMemberId;

	@DatabaseField
	private int gameId;

	/**
	 * Only the match's id is stored. Without auto refresh, a read-back Match has only its id
	 * filled.
	 */
	@DatabaseField(foreign=true)
	private Match match;

	@DatabaseField
	private String name;

	/**
	 * Nullable, so a missing number stays null instead of 0.
	 */
	@DatabaseField
	private Integer dorsal;

	@DatabaseField
	private int type;

	public void setGameId(int gameId) {
		this.gameId = gameId;
	}

	public void setMatch(Match match) {
		this.match = match;
	}

	public String getName() {
		return name;
	}

	public Integer getDorsal() {
		return dorsal;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
