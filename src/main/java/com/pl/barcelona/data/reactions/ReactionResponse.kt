/*
 * Gson-mapped list of reaction items plus a numEntries count.
 */
package com.pl.barcelona.data.reactions

import com.google.gson.annotations.SerializedName

data class ReactionResponse(
    @SerializedName("content")
    val content: List<ReactionItem>,
    @SerializedName("numEntries")
    val numEntries: Int
)
