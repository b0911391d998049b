/*
 * Gson model holding nullable half-time home and away scores.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class HalfTimeScore(
    @SerializedName("awayScore") val awayScore: Int?,
    @SerializedName("homeScore") val homeScore: Int?
)
