package com.dalnoren.mcclient.adapters.competitions;

/** An image of a live match: its thumbnail and its large version. */
public class LiveMatchImage {

	private final String imageUrl;

	private final String largeImageUrl;

	public LiveMatchImage(String imageUrl, String largeImageUrl) {
		this.imageUrl = imageUrl;
		this.largeImageUrl = largeImageUrl;
	}

	public String getImageUrl() { return imageUrl; }
	public String getLargeImageUrl() { return largeImageUrl; }
}
