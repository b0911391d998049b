/*
 * Wraps three FootballDataService statistics calls, for a player, a team and a match. Unlike the
 * other repositories, these return the service's Single directly instead of converting it to
 * Flowable. Each call passes null for one service argument and true for alternate ids.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.match.FootballDataService
import com.drametor.entities.footballdata.statistics.StatsMatch
import com.drametor.entities.footballdata.statistics.StatsMatchDataDetail
import com.drametor.entities.footballdata.statistics.StatsPlayer
import com.drametor.entities.footballdata.statistics.StatsPlayerResult
import com.drametor.entities.footballdata.statistics.StatsResult

import io.reactivex.Single

import java.util.ArrayList

class StatsRepository(private val footballDataService: FootballDataService) {

    /**
     * Arguments are passed by position, so their order must match getPlayerStatsById; the fourth
     * argument is always null.
     */
    fun getStatsForPlayerWithId(
            playerId: Int,
            compSeasons: String?,
            gameWeek: String?,
            clubId: Int?
    ): Single<StatsPlayerResult<ArrayList<StatsPlayer>>> =
            footballDataService.getPlayerStatsById(playerId, compSeasons, gameWeek, null, clubId, ALT_IDS_TRUE)


    fun getStatsForTeamWithId(
            teamId: Int,
            competitionId: Int
    ): Single<StatsResult<ArrayList<StatsMatchDataDetail>>> =
            footballDataService.getTeamStatsById(teamId, competitionId, null, ALT_IDS_TRUE)

    fun getStatsForMatchWithId(
            matchId: Int,
            competitionId: Int
    ): Single<StatsMatch> =
            footballDataService.getMatchStatsByMatchId(matchId, competitionId, null, ALT_IDS_TRUE)


    companion object {
        // This is a Boolean, whereas FixtureRepository's constant of the same name is the string
        // "true".
        private const val ALT_IDS_TRUE = true
    }
}
