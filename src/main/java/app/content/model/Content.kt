package app.content.model

import U7.b_2
import com.pl.barcelona.data.responses.common.PageInfo
import com.pl.barcelona.data.responses.content.Item

/**
 * All fields default to null; items may be null rather than empty, so check both.
 */
data class Content(
    @b_2("coverItem")
    val coverItem: CoverItem? = null,
    @b_2("coverSelection")
    val coverSelection: String? = null,
    @b_2("imageUrl")
    val imageUrl: String? = null,
    @b_2("items")
    val items: List<Item>? = null,
    @b_2("pageInfo")
    val pageInfo: PageInfo? = null,
    @b_2("typeRestriction")
    val typeRestriction: String? = null
) : ContentItem()
