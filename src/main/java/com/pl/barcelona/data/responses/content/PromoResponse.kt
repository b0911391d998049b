package com.pl.barcelona.data.responses.content

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo

/** The promo endpoint's page: its page info and the promos it holds. */
data class PromoResponse(
    @SerializedName("pageInfo")
    val pageInfo: PageInfo? = null,
    @SerializedName("content")
    val content: List<PromoContent>? = null
)
