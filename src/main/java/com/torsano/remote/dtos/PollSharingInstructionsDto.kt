/*
 * Holds poll sharing texts for unanswered and answered states, each with an email variant; all
 * four default to empty strings.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

@Serializable
data class PollSharingInstructionsDto(
    val unanswered: String = "",
    val answered: String = "",
    val emailUnanswered: String = "",
    val emailAnswered: String = ""
)
