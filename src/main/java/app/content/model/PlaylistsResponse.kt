/*
 * Wraps one page of playlist Content items with its page info; both default to null when absent.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo

data class PlaylistsResponse(
    @SerializedName("content")
    val content: List<Content>? = null,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo? = null
)
