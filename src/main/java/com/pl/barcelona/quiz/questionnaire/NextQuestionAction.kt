/*
 * Runs once an answer has been stored: it redraws the current question with the chosen answer
 * marked, then advances the quiz. It reads quiz and questionNumber from QuestionnaireViewModel, so
 * the quiz must be loaded and the index must be in range. The increment comes from a 600 ms timer
 * on the main thread. Assigning questionNumber triggers the view model's observer, which shows the
 * next question or submits the quiz.
 */
package com.pl.barcelona.quiz.questionnaire

import com.pl.barcelona.core.common.Success
import com.pl.barcelona.domain.quiz.AnswerEntity
import com.pl.barcelona.domain.quiz.QuizEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.internal.functions.Functions
import java.util.concurrent.TimeUnit

/** Marks the chosen answer on the current question and moves on to the next one after a short pause. */
class NextQuestionAction(
    val viewModel: QuestionnaireViewModel,
    val answerEntity: AnswerEntity
): Action {

    override fun run() {
        val currentQuiz: QuizEntity = viewModel.quiz
        val qNumber: Int = viewModel.questionNumber
        val answers: List<AnswerEntity> = currentQuiz.questions[qNumber].answers
        val answersSize = answers.size
        val isQuestSelected = ArrayList<Boolean>(answersSize)
        // Flags follow the order of answers and are true wherever answerId matches: ids 11, 12, 13
        // with 12 chosen give false, true, false.
        answers.forEach { a ->
            isQuestSelected.add(a.answerId == answerEntity.answerId)
        }
        viewModel.loadingState.setValue(
            Success(
                QuestionnaireUiModel(
                    quizTitle = currentQuiz.title,
                    quizSubtitle = currentQuiz.subtitle,
                    question = currentQuiz.questions[qNumber].question,
                    questionNumber = viewModel.questionNumber + 1,
                    totalQuestionCount = currentQuiz.questions.size,
                    answers = answers,
                    isSelected = isQuestSelected,
                    sponsor = currentQuiz.sponsor
                )
            )
        )
        // Leave the selection visible for a moment before advancing
        viewModel.disposables.add(
            Observable.timer(600L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(
                            { viewModel.questionNumber++ },
                            Functions.ERROR_CONSUMER
                    )
        )
    }
}
