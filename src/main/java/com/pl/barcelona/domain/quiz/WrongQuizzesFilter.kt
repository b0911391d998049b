/*
 * Narrows a successful quiz list to quizzes answered wrong. A Failure is returned unchanged.
 */
package com.pl.barcelona.domain.quiz

import api.response.Failure
import api.response.Outcome
import api.response.Success

/**
 * Keeps only the quizzes whose status is [QuizAnswerState.Wrong].
 */
internal object WrongQuizzesFilter :
    Function1<Outcome<List<QuizEntity>>, Outcome<List<QuizEntity>>> {
    override fun invoke(outcome: Outcome<List<QuizEntity>>): Outcome<List<QuizEntity>> {

        return when (outcome) {
            is Success -> {
                // Status is compared by equality with QuizAnswerState.Wrong. If no quiz matches,
                // the result is still a Success, holding an empty list.
                val filteredList = outcome.value.filter { quiz -> quiz.status == QuizAnswerState.Wrong }
                Success(filteredList)
            }

            is Failure -> outcome
        }
    }
}
