package com.dalnoren.mcclient.activities.shout;

/** Something the user did in the Shout webapp: its type and the ids it concerns. */
public class ShoutAction {

	private final String type;

	private final String primaryId;

	private final String secondaryId;

	public ShoutAction(String type, String primaryId, String secondaryId) {
		this.type = type;
		this.primaryId = primaryId;
		this.secondaryId = secondaryId;
	}

	public String getType() {
		return type;
	}

	public String getPrimaryId() {
		return primaryId;
	}

	public String getSecondaryId() {
		return secondaryId;
	}
}
