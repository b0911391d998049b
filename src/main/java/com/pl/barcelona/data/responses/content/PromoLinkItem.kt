package com.pl.barcelona.data.responses.content

import com.google.gson.annotations.SerializedName

/**
 * A link of a promo: the text to show and the URL it opens. Absent keys stay null.
 */
data class PromoLinkItem(
    @SerializedName("linkText") val linkText: String? = null,
    @SerializedName("promoUrl") val promoUrl: String? = null
)
