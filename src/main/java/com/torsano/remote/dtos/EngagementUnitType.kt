/*
 * Maps engagement unit JSON strings to enum values; QUIZ is read and written as "triviaQuiz".
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class EngagementUnitType {

    @SerialName("poll")
    POLL,

    @SerialName("none")
    NONE,

    @SerialName("triviaQuiz")
    QUIZ
}
