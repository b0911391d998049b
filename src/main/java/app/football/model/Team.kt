/*
 * Pairs team details with a score, and Gson leaves absent keys null.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class Team(
    @SerializedName("team")
    val team: TeamInfo?,
    @SerializedName("score")
    val score: Int?
)
