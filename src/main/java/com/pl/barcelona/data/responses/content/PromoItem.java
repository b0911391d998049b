package com.pl.barcelona.data.responses.content;

import androidx.annotation.Keep;

import content.ContentItem;

import U7.b_2;

import java.util.List;

/**
 * No field is assigned in this class. Every getter, including getVariants, may return null rather
 * than an empty list.
 */
@Keep
public final class PromoItem extends ContentItem {
	public static final int $stable = 8;
	@b_2("imageUrl")
	private String imageUrl;

	@b_2("onDemandUrl")
	private String onDemandUrl;

	@b_2("originalDetails")
	private OriginalDetails originalDetails;

	@b_2("variants")
	private List<VariantsItem> variants;

	public String getImageUrl() {
		return imageUrl;
	}

	public String getOnDemandUrl() {
		return onDemandUrl;
	}

	public OriginalDetails getOriginalDetails() {
		return originalDetails;
	}

	public List<VariantsItem> getVariants() {
		return variants;
	}
}
