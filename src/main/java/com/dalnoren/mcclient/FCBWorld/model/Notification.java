/*
 * Holds a received notification whose channel, message and timestamp have getters but no setters
 * here; only the date can be set from outside.
 */
package com.dalnoren.mcclient.FCBWorld.model;

import java.util.Date;

/**
 * A received notification: its channel, message and time.
 */
public class Notification {

	private String channel;

	private String mensaje;

	/**
	 * Boxed Long, so getTimestamp can return null, and unboxing that null throws.
	 */
	private Long timestamp;

	private Date date;

	public String getChannel() {
		return channel;
	}

	public String getMensaje() {
		return mensaje;
	}

	public Long getTimestamp() {
		return timestamp;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
