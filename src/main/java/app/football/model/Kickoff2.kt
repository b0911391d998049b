/*
 * Gson model of a kickoff time as epoch millis, GMT offset, display label and completeness value.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class Kickoff2(
    @SerializedName("completeness") val completeness: Int?,
    @SerializedName("gmtOffset") val gmtOffset: Double?,
    @SerializedName("label") val label: String?,
    @SerializedName("millis") val millis: Long?
) {
    /**
     * Prints the label Kickoff rather than the class name Kickoff2.
     */
    override fun toString(): String =
        "Kickoff(completeness=$completeness, gmtOffset=$gmtOffset, label=$label, millis=$millis)"
}
