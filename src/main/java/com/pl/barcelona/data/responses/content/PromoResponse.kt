package com.pl.barcelona.data.responses.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo

/**
 * One page of CMS promos. Both fields are null when the JSON leaves them out.
 */
@Keep
data class PromoResponse(
    @SerializedName("content") val content: List<PromoContent>? = null,
    @SerializedName("pageInfo") val pageInfo: PageInfo? = null,
)
