package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/** One answer of a poll. */
@Serializable
data class AnswersItemDto(
    val id: String? = null,
    val sortOrder: Int = 0,
    val answer: String? = null,
    val imageUrl: String? = null,
    val voteCount: Int = 0,
)
