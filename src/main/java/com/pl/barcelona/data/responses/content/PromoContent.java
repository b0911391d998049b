/*
 * Gson model for a promo entry that extends ContentItem2 with image, link, on-demand and tracking
 * data plus a nested PromoItem. Gson fills the fields by reflection from the JSON keys named in
 * SerializedName, and the getters return them unchanged.
 */
package com.pl.barcelona.data.responses.content;

import androidx.annotation.Keep;

import app.content.model.ContentItem2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class PromoContent extends ContentItem2 {
	public static final int $stable = 8;
	@SerializedName("imageUrl")
	private String imageUrl;

	@SerializedName("item")
	private Item item;

	/**
	 * Fields typed Object take whatever shape the JSON holds. Gson turns a string into a String, a
	 * number into a Double, an object into a map and an array into a list.
	 */
	@SerializedName("linkText")
	private Object linkText;

	/**
	 * Null when the key is absent. The getter returns the same list Gson built, so any change a
	 * caller makes is seen by every other holder.
	 */
	@SerializedName("links")
	private List<PromoLinkItem> links;

	@SerializedName("onDemandUrl")
	private String onDemandUrl;

	@SerializedName("promoItem")
	private PromoItem promoItem;

	@SerializedName("promoUrl")
	private Object promoUrl;

	@SerializedName("trackingEvent")
	private Object trackingEvent;

	public String getImageUrl() {
		return imageUrl;
	}

	public Item getItem() {
		return item;
	}

	public Object getLinkText() {
		return linkText;
	}

	public List<PromoLinkItem> getLinks() {
		return links;
	}

	public String getOnDemandUrl() {
		return onDemandUrl;
	}

	public PromoItem getPromoItem() {
		return promoItem;
	}

	public Object getPromoUrl() {
		return promoUrl;
	}

	public Object getTrackingEvent() {
		return trackingEvent;
	}
}
