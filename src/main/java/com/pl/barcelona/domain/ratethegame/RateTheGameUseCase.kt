/*
 * Assembles the rate-the-game state for one match: it resolves the match, then fetches its sponsor
 * promo, the login state and the ratings in that order. Each flatMap stage carries the earlier
 * values forward in a Pair or Triple so the last map can build a RateTheGameEntity. Every public
 * stream ends with an io-to-main helper on the shared schedulerProvider.
 */
package com.pl.barcelona.domain.ratethegame

import com.pl.barcelona.domain.extensions.filterSuccess
import com.pl.barcelona.domain.extensions.ioToMainObservable
import com.pl.barcelona.domain.extensions.ioToMainSingle
import api.response.SchedulerProvider
import api.response.MatchSorting
import io.reactivex.Observable
import io.reactivex.Single
import com.pl.barcelona.data.common.FootballIdProvider
import app.model.CompleteResult
import app.model.MatchEntity
import app.model.MatchRepository
import app.model.MatchesRequestEntity
import promo.data.PromoEntity
import promo.data.PromoRepository
import user.UserRepository

class RateTheGameUseCase(
  private val matchRepository: MatchRepository,
  private val promoRepository: PromoRepository,
  private val userRepository: UserRepository,
  val rateTheGameRepository: RateTheGameRepository,
  private val footballIdProvider: FootballIdProvider,
  val schedulerProvider: SchedulerProvider,
) {

  /**
   * A given id is fetched directly with useDatabaseFirst false, while null instead searches the
   * club's completed matches, newest first, across the default competitions.
   */
  fun getRateTheGamePromoState(matchId: Long?): Observable<RateTheGameEntity> {
    // The elvis branch runs only for a null matchId, since the let block always yields an
    // Observable.
    val matchObservable: Observable<MatchEntity> =
      matchId?.let { id ->
        matchRepository.getMatch(id = id, useDatabaseFirst = false)
          .filterSuccess()
          .toObservable()
      }
        ?: matchRepository.getMatches(
          MatchesRequestEntity(
            sorting = MatchSorting.Descending,
            matchStates = listOf(CompleteResult(0, 0)),
            comps = footballIdProvider.getAllCompetitionsDefaultValue(),
            teamId = footballIdProvider.getBarcelonaClubId(),
          )
        ).filterSuccess()
          // Without a match id the most recent completed match is used
          .filter { matches -> matches.isNotEmpty() }
          .map { matches -> matches.first() }
          .toObservable()

    // defaultIfEmpty lets the chain continue without a promo, so match 42 with no sponsor still
    // yields an entity with promo null and ratings fetched for the string 42.
    return matchObservable
        .flatMap { match ->
          getRateTheGameSponsor(match.id)
            .map<Pair<MatchEntity, PromoEntity?>> { promo -> match to promo }
            .defaultIfEmpty(match to null)
        }
        .flatMap { (match, promo) ->
          userRepository.isLoggedIn().toObservable().map { Triple(match, promo, it) }
        }
        .flatMap { (match, promo, isUserLoggedIn) ->
          (rateTheGameRepository.getRatings(match.id.toString()) as Single<RatingsEntity>)
            .toObservable()
            .map { ratings -> Triple(match to promo, isUserLoggedIn, ratings) }
        }
        .map { (matchAndPromo, isUserLoggedIn, ratings) ->
          RateTheGameEntity(
            match = matchAndPromo.first,
            promo = matchAndPromo.second,
            isUserLoggedIn = isUserLoggedIn,
            myRating = YourRatingEntity(
              matchId = 0,
              rating = 0,
              emoji = "",
              hasRated = false
            ),
            ratings = ratings
          )
        }
      .ioToMainObservable(schedulerProvider)
  }

  /**
   * Looks up the promo under a fixed tag for this fixture, allowing a cached result.
   */
  fun getRateTheGameSponsor(matchId: Long): Observable<PromoEntity> {
    // The whole state waits on this promo. Without an emission here the RateTheGameEntity is built
    // with a null promo.
    return promoRepository.getPromoForTag(
      "rate-the-game-app",
      fixtureId = matchId,
      useCache = true
    )
      .filterSuccess()
      .toObservable()
      .ioToMainObservable(schedulerProvider)
  }

  /**
   * Takes the ratings key as a string directly and keeps only totalVotes from the fetched
   * RatingsEntity.
   */
  fun getTotalNumberOfRatings(optaId: String): Single<Long> {
    return (rateTheGameRepository.getRatings(optaId) as Single<RatingsEntity>)
      .map { it.totalVotes }
      .ioToMainSingle(schedulerProvider)
  }
}
