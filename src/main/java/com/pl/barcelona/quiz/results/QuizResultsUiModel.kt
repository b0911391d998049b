/*
 * Holds a quiz's results for display: the correct-answer count and three lists of questions,
 * answers given and correctness flags.
 */
package com.pl.barcelona.quiz.results

import com.pl.barcelona.domain.quiz.AnswerEntity
import com.pl.barcelona.domain.quiz.QuestionEntity
import com.pl.barcelona.domain.quiz.QuizEntity

data class QuizResultsUiModel(
    val quiz: QuizEntity,
    val numberOfCorrectAnswers: Int,
    val questions: ArrayList<QuestionEntity>,
    val answersGiven: ArrayList<AnswerEntity>,
    val isAnswerCorrect: ArrayList<Boolean>
)
