/*
 * Serves quizzes from the remote quiz API and keeps the user's question-answer pairs in a local
 * DAO store. Remote reads pass the current locale, map the response through QuizMapper and wrap it
 * in Success. Errors from the service are turned into a failure Outcome by errorMapper, so
 * subscribers get a result item instead of an error signal. Local answers are written by
 * submitAnswer, read back per quiz by getQuestionAndAnswers and wiped by clearResults. Voting goes
 * through a separate API using the signed-in session's credentials.
 */
package com.pl.barcelona.data.quiz

import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.domain.extensions.toFailure
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.domain.quiz.AnswerEntity
import com.pl.barcelona.domain.quiz.QuestionEntity
import com.pl.barcelona.domain.quiz.QuizEntity
import com.pl.barcelona.domain.quiz.QuizRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import api.response.Outcome
import api.response.Success
import sso.SsoTypeRepository

class QuizRepositoryImpl(
        private val quizEntityMapper: QuizMapper,
        val errorMapper: ThrowableErrorMapper,
        private val localePreferences: LocaleResolver,
        private val quizVotingService: QuizVotingApi,
        private val quizService: QuizApi,
        private val quizDao: QuizDao,
        private val ssoTypeRepository: SsoTypeRepository,
        private val nativeSsoRepository: SsoRepository
) : QuizRepository {

    override fun clearResults(): Completable {
        return quizDao.deleteAllQuestionsAndAnswers()
    }

    /**
     * Each stored row is turned back into a question-answer pair by the same mapper that built it
     * in submitAnswer.
     */
    override fun getQuestionAndAnswers(quizId: Long): Single<List<Pair<QuestionEntity, AnswerEntity>>> {
        // A failed read yields no stored answers.
        return quizDao.getQuestionsAndAnswer(quizId).map { it.map { q -> quizEntityMapper.mapFromRoom(q) } }
                .onErrorReturn { emptyList() }
    }

    override fun getQuiz(quizId: Long): Flowable<Outcome<QuizEntity>> {
        // The locale is read on every call, so a language change affects the next request.
        return quizService.getQuiz(quizId, localePreferences.getCurrentLocale())
                .map<Outcome<QuizEntity>> { Success(quizEntityMapper.mapFrom(it)) }
                .onErrorReturn { errorMapper.mapFrom(it).toFailure() }
                .toFlowable()
    }

    override fun getQuizzes(page: Int, pageSize: Int, filter: String?, fixtureId: Long?): Flowable<Outcome<List<QuizEntity>>> {
        // For example, fixtureId 42 gives the key FOOTBALL_FIXTURE:42, and a null fixtureId sends
        // a null key.
        val fixtureKey: String? = fixtureId?.let { FOOTBALL_FIXTURE_KEY + it }
        return quizService.getQuizzes(page, pageSize, localePreferences.getCurrentLocale(), filter, fixtureKey)
                .map<Outcome<List<QuizEntity>>> { Success(quizEntityMapper.mapFrom(it)) }
                .onErrorReturn { errorMapper.mapFrom(it).toFailure() }
                .toFlowable()
    }

    override fun submitAnswer(quizId: Long, question: QuestionEntity, answer: AnswerEntity): Completable {
        // Insert errors are dropped, so callers see completion even when nothing was stored.
        return quizDao.insertQuestionAndAnswer(quizEntityMapper.mapToRoom(quizId, question, answer)).onErrorComplete()
    }

    override fun voteQuiz(quizId: Long, matchId: Long, optaId: String): Completable {
        // Votes are only sent with a user session; failures are swallowed.
        return nativeSsoRepository.getUserSessionData()
                .flatMapCompletable {
                    // The Salesforce check is sent as the text true or false.
                    quizVotingService.voteQuiz(it.userId, it.accessToken, QuizVotingBody(quizId, matchId, optaId),
                            ssoTypeRepository.isSalesforceSso().toString())
                }
                .onErrorComplete()
    }

    companion object {
        private const val FOOTBALL_FIXTURE_KEY = "FOOTBALL_FIXTURE:"
    }
}
