/*
 * Holds a team and its win counts read from JSON, and missing keys stay null.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class TeamResult(
    @SerializedName("awayWins")
    val awayWins: Int?,
    @SerializedName("homeWins")
    val homeWins: Int?,
    @SerializedName("team")
    val team: TeamInfo?,
    @SerializedName("wins")
    val wins: Int?
)
