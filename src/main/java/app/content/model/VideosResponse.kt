/*
 * Gson model for one page of videos, with paging data from "pageInfo" and items from "content".
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo

data class VideosResponse(
	@field:SerializedName("pageInfo")
	val pageInfo: PageInfo? = null,

	@field:SerializedName("content")
	val content: List<Video>? = null
)
