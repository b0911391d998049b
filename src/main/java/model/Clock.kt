/*
 * Gson model of a clock: a text label and a seconds count.
 */
package model

import com.google.gson.annotations.SerializedName

data class Clock(
    @SerializedName("label")
    val label: String?,
    @SerializedName("secs")
    val secs: Int?
)
