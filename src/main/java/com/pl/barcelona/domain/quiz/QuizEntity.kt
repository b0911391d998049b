package com.pl.barcelona.domain.quiz

import promo.data.Sponsor

/**
 * QuizQuestionCountCheck accepts a quiz only when its questions size is one to ten.
 */
data class QuizEntity(
    val quizId: Long,
    val title: String?,
    val subtitle: String?,
    val quizImageUrl: String?,
    val questions: List<QuestionEntity>,
    val endMessage: String?,
    val resultCriteria: Map<Int, String>?,
    val status: QuizAnswerBase,
    val sponsor: Sponsor,
)
