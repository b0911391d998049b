/*
 * Serializable snapshot of read pages, poll and quiz answers and viewed clips, with a format
 * version that defaults to 4. Poll answers are stored under the key answerStore.
 */
package com.torsano.domain.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserStatusStore(
    val version: Int = 4,
    val readPagesStore: List<String>,
    @SerialName("answerStore") val pollAnswerStore: List<String>,
    val quizAnswerStore: List<Pair<String, String?>>?,
    val viewedClipsStore: List<String>,
) {

    companion object {
        /**
         * Starting value with empty, non-null lists, including the quiz list, and version 4.
         */
        @JvmField
        val EMPTY = UserStatusStore(
            readPagesStore = emptyList(),
            pollAnswerStore = emptyList(),
            quizAnswerStore = emptyList(),
            viewedClipsStore = emptyList()
        )
    }
}
