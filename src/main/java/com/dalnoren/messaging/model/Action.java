package com.dalnoren.messaging.model;

/** An action of a messaging-protocol packet: its id, label and data (for a box action, the box id). */
public class Action {

	private String actionId;

	private String label;

	private String data;

	public Action(String actionId, String label, String data) {
		this.actionId = actionId;
		this.label = label;
		this.data = data;
	}

	public String getActionId() {
		return actionId;
	}

	public String getLabel() {
		return label;
	}

	public String getData() {
		return data;
	}
}
