/*
 * Passes a quiz outcome through only when the quiz has between one and ten questions. A failure
 * passes through untouched. A successful quiz outside that range is replaced by a new Failure.
 */
package com.pl.barcelona.domain.quiz

import api.response.ExceptionError
import api.response.Failure
import api.response.Outcome
import api.response.Success

/**
 * Keeps a successful quiz only when it has between 1 and 10 questions; otherwise returns a failure.
 */
internal class QuizQuestionCountCheck(private val quizUseCase: QuizUseCase) :
    Function1<Outcome<QuizEntity>, Outcome<QuizEntity>> {
    override fun invoke(outcome: Outcome<QuizEntity>): Outcome<QuizEntity> {
        if (outcome is Success) {
            val quiz = outcome.value

            val isEligible =
                (quizUseCase.run {
                    // For example, 10 questions passes, but 0 or 11 questions falls through to the
                    // failure below.
                    quiz.questions.isNotEmpty() && quiz.questions.size <= 10
                })

            if (isEligible) return outcome
        }

        // An original Failure keeps its own error rather than being replaced by the question-count
        // error.
        return if (outcome is Failure) {
            outcome
        } else {
            Failure(ExceptionError(Exception("Quiz might have more than 10 questions!")))
        }
    }
}
