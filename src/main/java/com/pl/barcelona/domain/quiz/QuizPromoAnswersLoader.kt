/*
 * Turns a quiz list outcome and its match into the triple that QuizPromoStateMapper reads. Only
 * the first quiz in the list is used; its saved question and answer pairs are fetched and wrapped
 * by QuizPromoTripleBuilder.
 */
package com.pl.barcelona.domain.quiz

import api.response.Outcome
import api.response.Success
import app.model.MatchEntity
import com.pl.barcelona.domain.extensions.getSuccessOrNull
import com.pl.barcelona.domain.extensions.ioToMainSingle
import io.reactivex.Observable

/**
 * Gets questions and answers for the first received quiz.
 */
internal class QuizPromoAnswersLoader(private val quizUseCase: QuizUseCase) :
    Function1<Pair<Outcome<List<QuizEntity>>, MatchEntity>, Observable<Triple<QuizEntity?, MatchEntity, List<Pair<QuestionEntity, AnswerEntity>>>>> {
    override fun invoke(result: Pair<Outcome<List<QuizEntity>>, MatchEntity>): Observable<Triple<QuizEntity?, MatchEntity, List<Pair<QuestionEntity, AnswerEntity>>>> {
        // This covers both a missing success value and an empty quiz list.
        return if (result.first.getSuccessOrNull().isNullOrEmpty()) {
            // The null quiz makes QuizPromoStateMapper return QuizFinishedState.
            Observable.just(Triple(null, result.second, emptyList()))
        } else {
            (result.first as Success<List<QuizEntity>>).value
                .first()
                .let { quiz ->
                    val mergeQuizResult = QuizPromoTripleBuilder(quiz, result)
                    // Answers are looked up by the first quiz's id, and the Single becomes an
                    // Observable so it fits the caller's stream.
                    quizUseCase.quizRepository.getQuestionAndAnswers(quiz.quizId)
                        .ioToMainSingle(quizUseCase.schedulerProvider)
                        .toObservable()
                        .map { mergeQuizResult(it as List<Pair<QuestionEntity, AnswerEntity>>) }
                }
        }
    }

}
