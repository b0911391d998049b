/*
 * Holds one quiz result entry read by Gson: an id, untyped lead media, a message, and start and
 * end totals, each with a default.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

data class ResultCriteria(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("leadMedia") val leadMedia: Any? = null,
    @SerializedName("message") val message: String = "",
    @SerializedName("startTotal") val startTotal: Int = 0,
    @SerializedName("endTotal") val endTotal: Int = 0
)
