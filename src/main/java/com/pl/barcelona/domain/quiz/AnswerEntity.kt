package com.pl.barcelona.domain.quiz

/**
 * QuizPromoStateMapper counts isCorrect to compute the points of a quiz result.
 */
data class AnswerEntity(
    val answerId: Long,
    val answer: String,
    val isCorrect: Boolean,
    val answerImageUrl: String,
)
