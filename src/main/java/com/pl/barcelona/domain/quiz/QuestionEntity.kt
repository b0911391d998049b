/*
 * Pairs a question and its id with the answers offered for it.
 */
package com.pl.barcelona.domain.quiz

data class QuestionEntity(
    val questionId: Long,
    val question: String,
    val answers: List<AnswerEntity>,
)
