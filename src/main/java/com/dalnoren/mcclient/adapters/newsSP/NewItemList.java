/*
 * Reads one news item from a JSON object; every field is fixed at construction.
 */
package com.dalnoren.mcclient.adapters.newsSP;

import org.json.JSONObject;

/** A news item of the club's feed. */
public class NewItemList {

	private final String id;
	private final String title;
	private final String publishedDate;
	private final String imageUrl;
	private final String hashtag;
	private final int likeCount;

	public NewItemList(JSONObject json) {
		id = json.optString("id");
		title = json.optString("title");
		publishedDate = json.optString("publishedDate");
		// optString without a fallback gives an empty string for a missing key, but imageUrl and
		// hashtag fall back to null, so only those two can be tested for absence; a missing
		// likeCount reads as 0.
		imageUrl = json.optString("imageUrl", null);
		hashtag = json.optString("hashtag", null);
		likeCount = json.optInt("likeCount");
	}

	public String getId() { return id; }
	public String getTitle() { return title; }
	public String getPublishedDate() { return publishedDate; }
	public String getImageUrl() { return imageUrl; }
	public String getHashtag() { return hashtag; }
	public int getLikeCount() { return likeCount; }
}
