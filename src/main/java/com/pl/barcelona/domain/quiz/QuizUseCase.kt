package com.pl.barcelona.domain.quiz

import api.response.Failure
import api.response.Outcome
import api.response.SchedulerProvider
import api.response.Success
import app.model.MatchRepository
import com.pl.barcelona.domain.extensions.filterSuccess
import com.pl.barcelona.domain.extensions.ioToMainFlowable
import com.pl.barcelona.domain.extensions.ioToMainObservable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Quizzes of the match centre: one quiz, the user's stored answers to it, the quiz list and the
 * quiz promo state of a match. Results arrive on the main thread.
 */
class QuizUseCase(
    private val matchRepository: MatchRepository,
    val quizRepository: QuizRepository,
    val schedulerProvider: SchedulerProvider
) {

    /**
     * A quiz with no questions or more than ten becomes a Failure.
     */
    fun getQuiz(quizId: Long): Observable<Outcome<QuizEntity>> =
        (quizRepository.getQuiz(quizId) as Flowable<Outcome<QuizEntity>>)
            .map { QuizQuestionCountCheck(this)(it) }
            .toObservable()
            .ioToMainObservable(schedulerProvider)

    /**
     * Pairs a loaded quiz with the question and answer pairs stored for it; a failed quiz passes
     * through unchanged.
     */
    fun getResults(quiz: Outcome<QuizEntity>): Observable<Outcome<Pair<QuizEntity, List<Pair<QuestionEntity, AnswerEntity>>>>> =
        when (quiz) {
            is Success -> (quizRepository.getQuestionAndAnswers(quiz.value.quizId) as Single<List<Pair<QuestionEntity, AnswerEntity>>>)
                .map<Outcome<Pair<QuizEntity, List<Pair<QuestionEntity, AnswerEntity>>>>> { Success(quiz.value to it) }
                .toObservable()
                .ioToMainObservable(schedulerProvider)
            is Failure -> Observable.just(quiz)
        }

    /**
     * One page of quizzes, optionally for one fixture, keeping only those whose status is Wrong.
     */
    fun getQuizzes(page: Int, pageSize: Int, filter: String?, fixtureId: Long?): Flowable<Outcome<List<QuizEntity>>> =
        (quizRepository.getQuizzes(page, pageSize, filter, fixtureId) as Flowable<Outcome<List<QuizEntity>>>)
            .map { WrongQuizzesFilter(it) }
            .ioToMainFlowable(schedulerProvider)

    /**
     * The quiz state of a match: its first quiz with the answers already given, judged against
     * the match state and kick-off time.
     */
    fun getQuizPromo(matchId: Long): Observable<QuizState> =
        matchRepository.getMatch(matchId, false).filterSuccess().toObservable()
            .flatMap { match ->
                (quizRepository.getQuizzes(0, 1, null, match.id) as Flowable<Outcome<List<QuizEntity>>>)
                    .toObservable()
                    .map { it to match }
            }
            .flatMap { QuizPromoAnswersLoader(this)(it) }
            .map { QuizPromoStateMapper(it) }
            .ioToMainObservable(schedulerProvider)
}
