/*
 * Holds one content response as Gson reads it from JSON, with its nested cover, thumbnail, lead
 * media, items, promo and paging data. Every field is nullable and defaults to null, so a key
 * missing from the JSON leaves that field null instead of failing. Because every parameter has a
 * default, Kotlin also generates a no-argument constructor. The class extends ContentItem2, so
 * callers holding that type can receive it.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo
import com.pl.barcelona.data.responses.content.Item
import com.pl.barcelona.data.responses.content.PromoItem
import com.pl.barcelona.data.responses.content.PromoLinkItem
import com.pl.barcelona.data.responses.content.VariantsItem

/**
 * As a data class, its equals, hashCode, copy and componentN functions cover all seventeen
 * constructor properties. The hand-written toString replaces the generated one.
 */
data class Response2(@SerializedName("summary") val summary: String? = null,
                     @SerializedName("typeRestriction") val typeRestriction: String? = null,
                     @SerializedName("coverItem") val coverItem: CoverItem? = null,
                     @SerializedName("imageUrl") val imageUrl: String? = null,
                     @SerializedName("onDemandUrl") val onDemandUrl: String? = null,
                     @SerializedName("mediaId") val mediaId: String? = null,
                     @SerializedName("variants") val variants: List<VariantsItem>? = null,
                     @SerializedName("views") val views: Int? = null,
                     @SerializedName("thumbnailUrl") val thumbnailUrl: String? = null,
                     @SerializedName("thumbnail") val thumbnail: Thumbnail? = null,
                     @SerializedName("author") val author: String? = null,
                     @SerializedName("leadMedia") val leadMedia: LeadMedia? = null,
                     @SerializedName("body") val body: String? = null,
                     @SerializedName("items") val items: List<Item>? = null,
                     @SerializedName("promoItem") val promoItem: PromoItem? = null,
                     @SerializedName("links") val links: List<PromoLinkItem>? = null,
                     @SerializedName("pageInfo") val pageInfo: PageInfo? = null) : ContentItem2() {

    // The string form is labelled "Response", not with the class name.
    override fun toString(): String =
        "Response(summary=$summary, typeRestriction=$typeRestriction, coverItem=$coverItem, imageUrl=$imageUrl, " +
            "onDemandUrl=$onDemandUrl, mediaId=$mediaId, variants=$variants, views=$views, " +
            "thumbnailUrl=$thumbnailUrl, thumbnail=$thumbnail, author=$author, leadMedia=$leadMedia, " +
            "body=$body, items=$items, promoItem=$promoItem, links=$links, pageInfo=$pageInfo)"
}
