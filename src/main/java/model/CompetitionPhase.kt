/*
 * Gson model of a competition phase: id, type and a gameweek range list.
 */
package model

import com.google.gson.annotations.SerializedName

data class CompetitionPhase(
    @SerializedName("gameweekRange")
    val gameweekRange: List<Int?>?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("type")
    val type: String?
)
