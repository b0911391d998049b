package com.torsano.data.stories

import kotlinx.serialization.Serializable

/**
 * What the server remembers of the user: poll answers, read pages, liked clips, quiz answers,
 * shared clips, the order in which clips were viewed, and the cards seen and tapped. A missing list
 * means nothing of that kind.
 */
@Serializable
data class UserActivityDto(
    val answerIds: List<String>? = null,
    val pageIds: List<String>? = null,
    val clipIds: List<String>? = null,
    val quizAnswers: List<TriviaQuizAnswers>? = null,
    val questionAnswers: List<String>? = null,
    val viewedOrder: List<String>? = null,
    val cardIds: List<String>? = null,
    val seenCardIds: List<String>? = null,
)
