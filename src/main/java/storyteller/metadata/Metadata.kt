/*
 * Metadata parsed by Gson, with each field bound by SerializedName to a hyphenated JSON key. All
 * fields are nullable and default to null. Dates stay as raw strings and are not parsed here.
 */
package storyteller.metadata

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("guess-the-score-icon")
    val teldaTorIcon: String? = null,

    @SerializedName("barcatv-iap-icon")
    val barcatvIapIcon: String? = null,

    @SerializedName("stream-start-date")
    val streamStartDate: String? = null,

    @SerializedName("stream-end-date")
    val streamEndDate: String? = null,

    @SerializedName("promo-start-date")
    val promoStartDate: String? = null,

    @SerializedName("promo-end-date")
    val promoEndDate: String? = null,

    val any: Any? = null
) {

}
