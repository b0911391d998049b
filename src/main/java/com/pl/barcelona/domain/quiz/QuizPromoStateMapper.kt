/*
 * Chooses which quiz promo to show from the quiz, the match timing and state, and the answers
 * already given. The branches are checked in order, so a live match with no answers yields the
 * open promo before any closed or finished check runs.
 */
package com.pl.barcelona.domain.quiz

import app.model.CompleteResult
import app.model.MatchEntity
import app.model.MatchLiveState
import com.pl.barcelona.domain.extensions.isMoreThan48HoursAhead
import com.pl.barcelona.domain.extensions.isWithin48HoursAhead

/**
 * Maps a triple of quiz, match and questions/answers to the corresponding QuizState.
 */
internal object QuizPromoStateMapper :
    Function1<Triple<QuizEntity?, MatchEntity, List<Pair<QuestionEntity, AnswerEntity>>>, QuizState> {

    override fun invoke(triple: Triple<QuizEntity?, MatchEntity, List<Pair<QuestionEntity, AnswerEntity>>>): QuizState {
        val isMatchFirstHalfLiveOrIsCompleteResult =
            triple.second.matchState is MatchLiveState || triple.second.matchState is CompleteResult
        val quizAnswers = triple.third

        // A missing quiz, or a kick-off more than 48 hours away, goes straight to
        // QuizFinishedState.
        return if (
            triple.first != null &&
            !isMoreThan48HoursAhead(triple.second.startDate)
        ) {

            // The quiz is open while the kick-off is within 48 hours or the match is live, as long
            // as nothing has been answered yet.
            if ((isWithin48HoursAhead(triple.second.startDate) ||
                        triple.second.matchState is MatchLiveState) && quizAnswers.isEmpty()
            ) {
                TheGameQuizOpenPromo(triple.first!!)
            } else if (isMatchFirstHalfLiveOrIsCompleteResult && !quizAnswers.isNullOrEmpty()) {
                val numberOfCorrectQuestions = quizAnswers.count { it.second.isCorrect }
                // The total is the number of answered pairs, not the quiz's question count. For
                // example, three pairs with two correct gives points 2 out of 3.
                val totalQuestions = triple.third.size
                YourQuizResultPromo(
                    quiz = triple.first!!,
                    points = numberOfCorrectQuestions,
                    outOfPoints = totalQuestions
                )

            } else {
                // A finished match with no answers means the user never took part.
                if (triple.second.matchState is CompleteResult && quizAnswers.isNullOrEmpty()) {
                    TheGameQuizClosedWithoutParticipation(triple.second)
                } else if (isWithin48HoursAhead(triple.second.startDate) &&
                    quizAnswers.isNotEmpty()
                ) {
                    // Reached when answers exist and the kick-off is still within 48 hours, but
                    // the match is neither live nor complete.
                    QuizLoadingState.INSTANCE
                } else {
                    QuizFinishedState.INSTANCE
                }
            }
        } else {
            QuizFinishedState.INSTANCE
        }
    }
}
