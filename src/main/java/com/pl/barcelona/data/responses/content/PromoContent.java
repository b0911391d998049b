package com.pl.barcelona.data.responses.content;

import androidx.annotation.Keep;

import content.ContentItem;

import U7.b_2;

import java.util.List;

@Keep
public final class PromoContent extends ContentItem {
	public static final int $stable = 8;
	@b_2("imageUrl")
	private String imageUrl;

	@b_2("item")
	private Item item;

	/**
	 * linkText, promoUrl and trackingEvent are typed Object, so callers must check the runtime
	 * type before casting.
	 */
	@b_2("linkText")
	private Object linkText;

	@b_2("links")
	private List<PromoLinkItem> links;

	@b_2("onDemandUrl")
	private String onDemandUrl;

	@b_2("promoItem")
	private PromoItem promoItem;

	@b_2("promoUrl")
	private Object promoUrl;

	@b_2("trackingEvent")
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
