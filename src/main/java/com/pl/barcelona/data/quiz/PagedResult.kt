/*
 * Gson model of one page of results: a list of Content items plus its PageInfo.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo

data class PagedResult(
    @SerializedName("content")
    val content: List<Content>? = null,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo? = null
)
