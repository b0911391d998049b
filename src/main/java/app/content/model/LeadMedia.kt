/*
 * Holds one lead media item read from JSON: optional variants plus image and on-demand URLs, each
 * defaulting to null.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.content.VariantsItem

data class LeadMedia(
    @SerializedName("variants")
    val variants: List<VariantsItem>? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("onDemandUrl")
    val onDemandUrl: String? = null
): ContentItem2()
