/*
 * Serializable quiz holding its questions; only id is non-null, title and questions may be null.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

@Serializable
data class TriviaQuizDto(
    val id: String,
    val engagementUnitId: String?,
    val title: String?,
    val questions: List<TriviaQuizQuestionDto>?
)
