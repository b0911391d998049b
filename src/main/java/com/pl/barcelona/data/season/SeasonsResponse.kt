/*
 * Gson model of a paged seasons reply; the repository treats null content as empty.
 */
package com.pl.barcelona.data.season

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo

data class SeasonsResponse(
    @SerializedName("content")
    val content: List<Season>?,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo?
)
