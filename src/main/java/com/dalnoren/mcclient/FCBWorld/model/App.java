package com.dalnoren.mcclient.FCBWorld.model;

import com.google.gson.annotations.SerializedName;

/**
 * Another app of the club, shown in the apps list.
 */
public class App {

	private String name;

	private String icon;

	private String link;

	@SerializedName("label_analytics")
	private String labelAnalytics;

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getLink() {
		return link;
	}

	public String getLabelAnalytics() {
		return labelAnalytics;
	}
}
