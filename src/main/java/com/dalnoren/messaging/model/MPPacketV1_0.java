/*
 * Carries one message of a box: its ids, sender, title and text are set once in the constructor,
 * and a list of actions starts out empty.
 */
package com.dalnoren.messaging.model;

import java.util.ArrayList;
import java.util.List;

/** A messaging-protocol packet: the message of a box (inbox, charging, dialog) with its actions. */
public class MPPacketV1_0 {

	private String id;

	private String boxId;

	private String sender;

	private String title;

	private String text;

	/**
	 * getActions hands out this list itself, so actions are added through it after construction.
	 */
	private final List<Action> actions = new ArrayList<Action>();

	public MPPacketV1_0(String id, String boxId, String sender, String title, String text) {
		this.id = id;
		this.boxId = boxId;
		this.sender = sender;
		this.title = title;
		this.text = text;
	}

	public String getId() {
		return id;
	}

	public String getBoxId() {
		return boxId;
	}

	public String getSender() {
		return sender;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public List<Action> getActions() {
		return actions;
	}
}
