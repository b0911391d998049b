/*
 * ORMLite table mapping a competition id to its name.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A competition, keyed by the service's competition id.
 */
@DatabaseTable
public class Competition {

	/**
	 * The primary key is assigned by the code, not generated, so it can match ids stored
	 * elsewhere.
	 */
	@DatabaseField(id=true)
	private int competitionId;

	@DatabaseField
	private String name;

	public int getCompetitionId() {
		return competitionId;
	}

	public void setCompetitionId(int competitionId) {
		this.competitionId = competitionId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
