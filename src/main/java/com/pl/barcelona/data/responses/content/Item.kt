package com.pl.barcelona.data.responses.content

import app.content.model.Response2
import com.google.gson.annotations.SerializedName

/**
 * One entry of a CMS content list: its id and type, with the item's content in response (null
 * when the CMS sent none).
 */
data class Item(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("response")
    val response: Response2? = null
)
