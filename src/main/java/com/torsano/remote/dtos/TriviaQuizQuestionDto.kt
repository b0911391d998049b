/*
 * Serializable quiz question with its own answer list; every field except id may be null.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

@Serializable
data class TriviaQuizQuestionDto(
    val id: String,
    val duration: Long?,
    val question: String?,
    val sortOrder: Int?,
    val answers: List<TriviaQuizAnswerDto>?
)
