package com.torsano.data.stories

import kotlinx.serialization.Serializable

/** The answer the user gave to one quiz question. */
@Serializable
data class TriviaQuizAnswers(
    val questionId: String,
    val answerId: String? = null,
)
