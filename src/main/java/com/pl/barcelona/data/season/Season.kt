/*
 * Gson model of one season, with both fields nullable as parsed.
 */
package com.pl.barcelona.data.season

import com.google.gson.annotations.SerializedName

data class Season(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("label")
    val label: String?
)
