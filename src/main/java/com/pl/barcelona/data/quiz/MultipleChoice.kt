/*
 * Holds the settings of a multiple-choice quiz as parsed by Gson. Every property is nullable with
 * a null default, so absent JSON keys stay null.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

data class MultipleChoice(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("resultCriteria")
    val resultCriteria: List<ResultCriteria>? = null,
    @SerializedName("showFeedbackAfterQuestion")
    val showFeedbackAfterQuestion: Boolean? = null,
    @SerializedName("showFeedbackType")
    val showFeedbackType: String? = null
)
