/*
 * Gson model for the promo's nested item, adding image, on-demand, original-size details and
 * variant data to ContentItem2. Fields are filled by reflection from the SerializedName keys, and
 * any key missing from the JSON leaves its field null.
 */
package com.pl.barcelona.data.responses.content;

import androidx.annotation.Keep;

import app.content.model.ContentItem2;
import app.content.model.PhotosResponse.Content.OriginalDetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class PromoItem extends ContentItem2 {
	public static final int $stable = 8;
	@SerializedName("imageUrl")
	private String imageUrl;

	@SerializedName("onDemandUrl")
	private String onDemandUrl;

	@SerializedName("originalDetails")
	private OriginalDetails originalDetails;

	/**
	 * The getter returns the same list instance, with no copy made.
	 */
	@SerializedName("variants")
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
