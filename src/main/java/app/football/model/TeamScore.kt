package app.football.model

import com.google.gson.annotations.SerializedName

/**
 * One side of a fixture: the team that plays it and its score.
 */
data class TeamScore(
    @SerializedName("team")
    val team: TeamInfo?,
    @SerializedName("score")
    val score: Int? = null
)
