/*
 * Holds one question's screen state: quiz texts, a 1-based question number, the total count, the
 * answers and selection flags, which are empty before a choice.
 */
package com.pl.barcelona.quiz.questionnaire

import com.pl.barcelona.domain.quiz.AnswerEntity
import promo.data.Sponsor

data class QuestionnaireUiModel(
        val quizTitle: String?,
        val quizSubtitle: String?,
        val question: String,
        val questionNumber: Int,
        val totalQuestionCount: Int,
        val answers: List<AnswerEntity>,
        val isSelected: ArrayList<Boolean>,
        val sponsor: Sponsor
)
