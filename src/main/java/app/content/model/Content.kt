/*
 * Gson-mapped ContentItem2 block holding an optional cover item or cover selection, image, list of
 * Item entries with their PageInfo paging data, and type restriction; every field defaults to
 * null.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo
import com.pl.barcelona.data.responses.content.Item

data class Content(
    @SerializedName("coverItem")
    val coverItem: CoverItem? = null,
    @SerializedName("coverSelection")
    val coverSelection: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("items")
    val items: List<Item>? = null,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo? = null,
    @SerializedName("typeRestriction")
    val typeRestriction: String? = null
) : ContentItem2()
