/*
 * Gson maps a JSON kickoff object onto these fields, and any absent key leaves its field null.
 */
package app.football.model

import com.google.gson.annotations.SerializedName

data class ProvisionalKickoff(
    @SerializedName("completeness")
    val completeness: Int?,
    @SerializedName("gmtOffset")
    val gmtOffset: Double?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("millis")
    val millis: Long?
)
