/*
 * Loads match, promo and prediction data for the score-prediction feature, and every public method
 * ends with the schedulerProvider-based helpers. getTeldaTorPromoState either resolves a given
 * match or searches for the next upcoming club match, then passes each emitted match through four
 * stages in sequence. Each flatMap lets a stage turn one emission into a whole stream.
 * getTopPredictions pairs the repository's prediction list with one stored prediction.
 */
package com.pl.barcelona.domain.teldator

import com.pl.barcelona.domain.extensions.filterSuccess
import com.pl.barcelona.domain.extensions.ioToMainObservable
import com.pl.barcelona.domain.extensions.ioToMainSingle
import api.response.MatchSorting
import api.response.Outcome
import api.response.SchedulerProvider
import com.pl.barcelona.data.common.FootballIdProvider
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import app.model.MatchRepository
import app.model.MatchUpcoming
import app.model.MatchesRequestEntity
import org.joda.time.DateTime
import promo.data.PromoEntity
import promo.data.PromoRepository
import user.UserSchedulerHolder

class TeldaTorUseCase(
    private val matchRepository: MatchRepository,
    private val promoRepository: PromoRepository,
    val userSchedulerHolder: UserSchedulerHolder,
    val teldaTorRepository: PredictionRepository,
    private val footballIdProvider: FootballIdProvider,
    val schedulerProvider: SchedulerProvider
) {

    /**
     * The result is turned into an Observable so it can join flatMap chains, and the call passes
     * useCache = true.
     */
    fun getPromo(matchId: Long, tag: String): Observable<Outcome<PromoEntity>> =
        promoRepository.getPromoForTag(tag, fixtureId = matchId, useCache = true).toObservable()
            .ioToMainObservable(schedulerProvider)

    /**
     * matchId is also handed to PromoStateSelector, so a null id and a given id can lead to
     * different states for the same match.
     */
    fun getTeldaTorPromoState(matchId: Long?): Observable<PredictionState> {
        // Without a match id the next upcoming club match is used
        val nextMatch = if (matchId == null) {
            // The search starts now, keeps only upcoming matches for the club across the default
            // competitions and sorts them ascending, so FirstUpcomingMatch takes the head of that
            // order.
            matchRepository.getMatches(
                MatchesRequestEntity(
                    startDate = DateTime.now(),
                    sorting = MatchSorting.Ascending,
                    matchStates = listOf(MatchUpcoming),
                    comps = footballIdProvider.getAllCompetitionsDefaultValue(),
                    teamId = footballIdProvider.getBarcelonaClubId()
                )
            ).toObservable()
                // A failed lookup or an empty list emits nothing; otherwise the first match is kept.
                .filter { IsSuccessOutcome(it) }.filter { HasUpcomingMatches(it) }.map { FirstUpcomingMatch(it) }
        } else {
            // A given id skips the upcoming-match search entirely.
            matchRepository.getMatch(matchId, false).filterSuccess().toObservable()
        }

        // Each match is paired with its promo, its stored prediction is refreshed, and then
        // prediction, promo and login state give the state to show.
        return nextMatch
            .flatMap { MatchPredictionsMapper(this)(it) }
            .flatMap { PredictionUpdater(this)(it) }
            .flatMap { PredictionStateCombiner(this)(it) }
            .map { PromoStateSelector(matchId)(it) }
            .ioToMainObservable(schedulerProvider)
    }

    /**
     * combineLatest emits nothing until both sources have emitted, then emits a new pair on every
     * later emission from either. The pair is untyped, so callers must cast both sides.
     */
    fun getTopPredictions(matchId: Long, userId: String?) =
        Observable.combineLatest(
            teldaTorRepository.getPredictions(userId).toObservable(),
            teldaTorRepository.getPrediction(matchId),
            BiFunction<Any, Any, Pair<Any, Any>> { predictions, prediction -> Pair(predictions, prediction) }
        ).ioToMainObservable(schedulerProvider)

    /**
     * The cast to Outcome<*> throws if the repository emits another type, and
     * TotalPredictionsSelector derives the count from that outcome.
     */
    fun getTotalNumberOfPredictions(matchId: String?) =
        teldaTorRepository.getPredictions(matchId)
            .map { topPredictions -> TotalPredictionsSelector(topPredictions as Outcome<*>) }
            .ioToMainSingle(schedulerProvider)
}
