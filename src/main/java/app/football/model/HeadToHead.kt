/*
 * Gson model of a head-to-head record: draw and match counts, fixtures and per-team results, each
 * nullable.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class HeadToHead(
    @SerializedName("draws") val draws: Int?,
    @SerializedName("fixtures") val fixtures: Fixtures?,
    @SerializedName("matchesPlayed") val matchesPlayed: Int?,
    @SerializedName("teamResults") val teamResults: List<TeamResult>?
)
