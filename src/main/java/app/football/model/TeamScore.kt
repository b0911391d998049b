package app.football.model

import com.google.gson.annotations.SerializedName

/**
 * One side of a fixture: the team that plays it.
 */
data class TeamScore(
    @SerializedName("team")
    val team: TeamInfo?
)
