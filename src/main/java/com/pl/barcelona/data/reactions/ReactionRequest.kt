/*
 * Gson-mapped request carrying an item id and a reaction type as JSON fields.
 */
package com.pl.barcelona.data.reactions

import com.google.gson.annotations.SerializedName

data class ReactionRequest(
    @SerializedName("itemId")
    val itemId: String,
    @SerializedName("reactionType")
    val reactionType: String
)
