/*
 * Gson model pairing a poll id with the chosen candidate ids.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class PredictionResponse(
    @SerializedName("candidateIds") val candidateIds: List<String>?,
    @SerializedName("pollId") val pollId: String?
)
