/*
 * Gson model of one competition season: its Competition, id and label.
 */
package model

import com.google.gson.annotations.SerializedName

data class CompSeason(
    @SerializedName("competition")
    val competition: Competition?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("label")
    val label: String?
)
