package com.pl.barcelona.domain.teldator

import com.pl.barcelona.domain.extensions.filterSuccess
import com.pl.barcelona.domain.extensions.getSuccessOrNull
import com.pl.barcelona.domain.extensions.ioToMainObservable
import com.pl.barcelona.domain.extensions.ioToMainSingle
import api.response.Outcome
import api.response.SchedulerProvider
import common.Sorting
import io.reactivex.Observable
import io.reactivex.internal.operators.flowable.B_2
import io.reactivex.internal.operators.flowable.z_2
import io.reactivex.internal.operators.observable.c_2
import io.reactivex.internal.operators.observable.d_2
import io.reactivex.subjects.BehaviorSubject
import app.model.FootballIdProvider2
import app.model.MatchEntity
import app.model.MatchRepository
import match.MatchStateFilters
import app.model.MatchesRequestEntity
import org.joda.time.DateTime
import promo.data.PromoEntity
import promo.data.PromoRepository
import user.UserSchedulerHolder

class TeldaTorUseCase(
    private val matchRepository: MatchRepository,
    private val promoRepository: PromoRepository,
    private val isUserLoggedInUseCase: UserSchedulerHolder,
    private val teldaTorRepository: PredictionRepository,
    private val footballIdProvider: FootballIdProvider2,
    private val schedulerProvider: SchedulerProvider
) {

    private var initialPredictionCount = 0

    private var initialTotalVotes = 0

    private val predictionCountSubject =
        BehaviorSubject.createDefault(initialPredictionCount)
    private val totalVotesSubject =
        BehaviorSubject.createDefault(initialTotalVotes)

    fun getPromo(matchId: Long, tag: String) =
        d_2(promoRepository.getPromo(tag, matchId, true), 2)
            .ioToMainObservable(schedulerProvider)

    fun getTeldaTorPromoState(matchId: Long?): c_2<TeldaTorPromoState> {
        // Without a match id the next upcoming club match is used
        val nextMatch = if (matchId == null) {
            // Asks for upcoming club matches from the current time in the default competitions.
            val matches = matchRepository.getMatches(
                MatchesRequestEntity(
                    0,
                    DateTime.now(),
                    null,
                    Sorting.DEMAND,
                    listOf(MatchStateFilters.UPCOMING),
                    footballIdProvider.getAllCompetitionsDefaultValue(),
                    footballIdProvider.getBarcelonaClubId()
                )
            )
            // A failed match lookup becomes an empty list rather than an error.
            val upcomingMatches = z_2(matches, { outcome: Outcome<List<MatchEntity>> ->
                outcome.getSuccessOrNull().orEmpty()
            }, 2)
            // Only the first listed match is kept. An empty list stays empty.
            val nextUpcomingMatch = z_2(upcomingMatches, { list: List<MatchEntity> -> list.take(1) }, 2)
            d_2(B_2(nextUpcomingMatch, { list: List<MatchEntity> -> list }, 1), 2)
        } else {
            d_2(matchRepository.getMatch(matchId, false).filterSuccess(), 2)
        }

        // The match is paired with its promo outcome so the mapper can read both from result.
        // combineLatest emits nothing until all three sources have emitted once. After that, any
        // new prediction or login value rebuilds the entity.
        val promoState = nextMatch
            .p { match: MatchEntity ->
                d_2(promoRepository.getPromo(promoRepository.promoCmsIdKey, match.id, true), 2)
                    .p { promo: Outcome<PromoEntity> -> Observable.just(Pair(match, promo)) }
            }
            .j(schedulerProvider.getIoScheduler())
            .p { result: Pair<MatchEntity, Outcome<PromoEntity>> ->
                Observable.combineLatest(
                    teldaTorRepository.hasPredicted(result.first.id).toObservable(),
                    teldaTorRepository.getPrediction(result.first.id),
                    isUserLoggedInUseCase.isUserLoggedIn().toObservable(),
                    TeldaTorEntityMapper(result, 0)
                )
            }
            .p { entity: Any ->
                Observable.just(TeldaTorPromoState.Loaded(entity as TeldaTorEntity))
            }

        // Any Throwable in the chain becomes Error carrying the requested matchId, which is null
        // when the next match was looked up.
        val promoStateOrError = io.reactivex.internal.operators.observable.o_2(promoState, { _: Throwable ->
            TeldaTorPromoState.Error(matchId)
        }, 8)
        return io.reactivex.internal.operators.observable.h_2(promoStateOrError, 0)
            .ioToMainObservable(schedulerProvider)
    }

    /**
     * Pairs the predictions fetched for userId with the prediction stored for matchId.
     */
    fun getTopPredictions(matchId: Long, userId: String?) =
        Observable.t(
            teldaTorRepository.getPredictions(userId).toObservable(),
            teldaTorRepository.getPrediction(matchId),
            { predictions, prediction -> Pair(predictions, prediction) }
        ).ioToMainObservable(schedulerProvider)

    /**
     * Reduces the fetched predictions to their totalVotes count.
     */
    fun getTotalNumberOfPredictions(matchId: String?) =
        io.reactivex.internal.operators.single.d_2(
            teldaTorRepository.getPredictions(matchId),
            { topPredictions -> topPredictions.totalVotes },
            1
        ).ioToMainSingle(schedulerProvider)
}
