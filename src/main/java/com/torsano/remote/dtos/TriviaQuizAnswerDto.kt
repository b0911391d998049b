/*
 * Serializable quiz answer option; only id is non-null, other fields may be null.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

@Serializable
data class TriviaQuizAnswerDto(
    val id: String,
    val isCorrect: Boolean?,
    val sortOrder: Int?,
    val answer: String?
)
