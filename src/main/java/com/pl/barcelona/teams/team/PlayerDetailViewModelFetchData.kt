/*
 * Loads the player detail screen by starting two independent RxJava streams inside a coroutine in
 * viewModelScope, and writes their results through setScreenState. The player stream fetches the
 * player, adds season and all-time stats only for the first team, then merges in the first bio. If
 * the player fetch fails, it falls back to a bio-only lookup, and if that also fails it records an
 * error. The honours stream parses the first honours promo and groups it by team. Both
 * subscriptions share one CompositeDisposable, which the coroutine holds until the scope is
 * cancelled and then disposes.
 */
package com.pl.barcelona.teams.team

import androidx.lifecycle.viewModelScope
import com.pl.barcelona.data.team.TeamSelectionType
import com.pl.barcelona.teams.player.PlayerViewData
import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.content.bio.Honour
import api.response.ExceptionError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import app.tornerix.buildPlayerStats

internal fun PlayerDetailViewModel.fetchData() {
    viewModelScope.launch {
        // Collects every subscription started here, including the fallback added from inside the
        // error handler, so one dispose call stops them all.
        val disposables = CompositeDisposable()

        disposables.add(playerRepository
            .getPlayerById(playerId)
            .subscribeOn(Schedulers.io())
            .subscribe({ player ->
                //handle player differently (with stats) when it's first team
                val playerViewData = if (teamSelectionType == TeamSelectionType.FIRST_TEAM) {
                    // blockingGet waits on the io thread picked by subscribeOn. Season stats pass
                    // null for the second argument and the season default for the third, and the
                    // all-time query below swaps them.
                    val seasonStats = statsRepository
                        .getStatsForPlayerWithId(
                            player.id,
                            null,
                            footballIdProvider.seasonStatsAllCompSeasonsDefaultValue,
                            footballIdProvider.getBarcelonaClubId()
                        )
                        .blockingGet()

                    val allTimeStats = statsRepository
                        .getStatsForPlayerWithId(
                            player.id,
                            footballIdProvider.allTimeStatsCompetitionsDefaultValue,
                            null,
                            footballIdProvider.getBarcelonaClubId()
                        )
                        .blockingGet()

                    // Bio and headshot start empty and are filled by the bios lookup that follows.
                    PlayerViewData(
                        player = player,
                        playerBio = BioItem(),
                        headShot = null,
                        stats = buildPlayerStats(
                            resourceProvider,
                            player,
                            seasonStats.stats,
                            allTimeStats.stats,
                            footballIdProvider.seasonLabel
                        )
                    )
                } else {
                    // Players outside the first team get no stats, but the bio lookup below still
                    // runs for both branches.
                    PlayerViewData(
                        player = player,
                        playerBio = BioItem(),
                        headShot = null,
                        stats = null
                    )
                }

                // The reference is the player id after "FOOTBALL_PERSON:", for example
                // "FOOTBALL_PERSON:123". Only page 0 with size 1 is requested. Empty or null
                // content falls back to an empty BioItem and a null headshot.
                biosRepository
                    .getBios(0, 1, null, String.format("FOOTBALL_PERSON:%s", playerId))
                    .map { contentList ->
                        playerViewData.copy(
                            playerBio = contentList.content?.getOrNull(0) ?: BioItem(),
                            headShot = contentList.content?.getOrNull(0)?.headshot
                        )
                    }
                    .blockingFirst()
                    .also { data ->
                        setScreenState {
                            // Only the first getBios emission is used, and this single update both
                            // stops loading and sets the merged data.
                            copy(
                                isLoading = false,
                                playerViewData = data
                            )
                        }
                    }

            }, {
                // Fallback when the player fetch fails: the bio is looked up by numeric id, so
                // playerId must parse as a Long or toLong throws.
                disposables.add(biosRepository
                    .getBio(playerId.toLong())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ bio ->
                        PlayerViewData(
                            player = null,
                            playerBio = bio,
                            headShot = bio.headshot,
                            stats = null
                        ).also { data ->
                            setScreenState {
                                // Shows the bio alone, with no player and no stats.
                                copy(
                                    isLoading = false,
                                    playerViewData = data
                                )
                            }
                        }

                    }, { error ->
                        setScreenState {
                            // Both lookups failed, so loading stops and the bio error is wrapped
                            // in ExceptionError.
                            copy(
                                isLoading = false,
                                error = ExceptionError(error, 0)
                            )
                        }
                    }))
            }))

        // Runs alongside the player stream and never changes isLoading; the empty error handler
        // means a failure just leaves honours unset.
        disposables.add(promosRepository
            .getPromosForTag(0, 10, "content-type-promo-honours", String.format("FOOTBALL_PERSON:%s", playerId))
            .subscribeOn(Schedulers.io())
            .subscribe({ promos ->
                promos.content.firstOrNull()?.let { promoItem ->
                    val honoursList = honourDescriptionMapper.fromJson(promoItem.description, Array<Honour>::class.java).toList()

                    val sortedHonours = Honour.sortHonours(honoursList)

                    // If sortHonours returns null, playerHonours becomes null; otherwise groupBy
                    // keeps the sorted order inside each team.
                    val honourItems = sortedHonours?.groupBy { it.team }

                    setScreenState {
                        copy(
                            playerHonours = honourItems
                        )
                    }
                }
            }, {}))

        // Suspends until viewModelScope is cancelled, so finally disposes every subscription when
        // the view model is cleared.
        try {
            awaitCancellation()
        } finally {
            disposables.dispose()
        }
    }
}
