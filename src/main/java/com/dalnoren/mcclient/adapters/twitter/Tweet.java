/*
 * Reads one tweet of the club's feed from a JSON object; every field is fixed at construction.
 */
package com.dalnoren.mcclient.adapters.twitter;

import org.json.JSONObject;

/** A tweet of the club's feed. */
public class Tweet {

	private final String id;
	private final String text;
	private final String userName;
	private final String accountName;
	private final String createdAt;
	private final String imageUrl;
	private final int favoriteCount;
	private final int repliesCount;

	/**
	 * A missing string key becomes an empty string, except imageUrl, which becomes null, so a null
	 * check tells a tweet without an image; missing favorite and reply counts read as 0.
	 */
	public Tweet(JSONObject json) {
		id = json.optString("id");
		text = json.optString("text");
		userName = json.optString("userName");
		accountName = json.optString("accountName");
		createdAt = json.optString("createdAt");
		imageUrl = json.optString("imageUrl", null);
		favoriteCount = json.optInt("favoriteCount");
		repliesCount = json.optInt("repliesCount");
	}

	public String getId() { return id; }
	public String getText() { return text; }
	public String getUserName() { return userName; }
	public String getAccountName() { return accountName; }
	public String getCreatedAt() { return createdAt; }
	public String getImageUrl() { return imageUrl; }
	public int getFavoriteCount() { return favoriteCount; }
	public int getRepliesCount() { return repliesCount; }
}
