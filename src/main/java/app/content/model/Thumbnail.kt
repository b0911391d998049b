/*
 * Gson-mapped thumbnail image with an image URL, an on-demand URL and a list of VariantsItem, each
 * null when absent.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.content.VariantsItem

data class Thumbnail(@SerializedName("imageUrl") val imageUrl: String? = null,
                     @SerializedName("onDemandUrl") val onDemandUrl: String? = null,
                     @SerializedName("variants") val variants: List<VariantsItem>? = null) : ContentItem2()
