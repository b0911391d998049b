package com.dalnoren.mcclient.adapters.advertisment;

import org.json.JSONObject;

/** One advertisement rule of the ad server: the service and destination it is for, its image and its link. */
public class AdServerRule {

	private String serviceName;

	private int destinationId;

	private String imageUrl;

	private String clickUrl;

	private int durationSeconds;

	public AdServerRule(String serviceName, int destinationId, String imageUrl, String clickUrl, int durationSeconds) {
		this.serviceName = serviceName;
		this.destinationId = destinationId;
		this.imageUrl = imageUrl;
		this.clickUrl = clickUrl;
		this.durationSeconds = durationSeconds;
	}

	/** Reads a rule of the ad server's JSON answer. */
	public static AdServerRule fromJson(JSONObject json) {
		return new AdServerRule(json.optString("serviceName", ""), json.optInt("destinationId"), json.optString("imageUrl", null),
				json.optString("clickUrl", null), json.optInt("duration", 0));
	}

	public String getServiceName() {
		return serviceName;
	}

	public int getDestinationId() {
		return destinationId;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getClickUrl() {
		return clickUrl;
	}

	public int getDurationSeconds() {
		return durationSeconds;
	}
}
