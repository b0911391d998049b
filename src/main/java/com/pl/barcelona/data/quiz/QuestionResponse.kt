/*
 * Gson model of one quiz question and its answers; answersInRandomOrder is only carried here,
 * since nothing in this class reorders the list.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

/**
 * leadMedia is Any?, so its JSON shape goes unchecked.
 */
data class QuestionResponse(
    @SerializedName("answers")
    val answers: List<AnswerResponse>? = null,
    @SerializedName("answersInRandomOrder")
    val answersInRandomOrder: Boolean? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("leadMedia")
    val leadMedia: Any? = null,
    @SerializedName("questionType")
    val questionType: String? = null,
    @SerializedName("text")
    val text: String? = null
)
