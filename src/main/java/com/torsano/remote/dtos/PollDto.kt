/*
 * Poll data decoded with kotlinx serialization.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/**
 * Every field except sideBySideLayout has no default, so input missing any of them fails to
 * decode.
 */
@Serializable
data class PollDto(
    val sideBySideLayout : Boolean = false,
    val engagementUnitId : String,
    val question: String,
    val answers: List<AnswersItemDto>,
    val id: String,
    val showVoteCount : Boolean
)
