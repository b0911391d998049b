package com.pl.barcelona.data.responses.content

import com.google.gson.annotations.SerializedName

/**
 * One rendition of an image: its URL and size. Absent keys stay null.
 */
data class VariantsItem(
    @SerializedName("url") val url: String? = null,
    @SerializedName("width") val width: Int? = null,
    @SerializedName("height") val height: Int? = null
)
