/*
 * Gson-mapped reaction tally: an action, the entity it applies to, and a count.
 */
package com.pl.barcelona.data.reactions

import com.google.gson.annotations.SerializedName

data class ReactionItem(
    @SerializedName("action")
    val action: String,
    @SerializedName("entity")
    val entity: String,
    @SerializedName("count")
    val count: Long
)
