/*
 * Turns a player into view data, fetching stats only for first-team players. Others get an empty
 * bio and no headshot or stats. For the first team, two blocking stats requests run one after the
 * other, both limited to the club id: one per season using the default competitions-seasons value,
 * one all-time using the default competitions value. Their stats and the season label are then
 * combined into display stats.
 */
package com.pl.barcelona.teams.player

import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.footballdata.common.Player
import app.tornerix.buildPlayerStats

internal class PlayerDataMapper(private val owner: PlayerPresenter) : Function1<Player, PlayerViewData> {
    override fun invoke(player: Player): PlayerViewData {
        return if (!owner.isFirstTeam()) {
            PlayerViewData(player, BioItem(), null, null)
        } else {
            val playerId = player.id
            val seasonDefault = owner.footballIdProvider.seasonStatsAllCompSeasonsDefaultValue
            val seasonClubId = owner.footballIdProvider.getBarcelonaClubId()
            // blockingGet holds the calling thread until the request finishes and rethrows its
            // error, so this mapper must not run on the main thread.
            val seasonResult = owner.statsRepository.getStatsForPlayerWithId(playerId, null, seasonDefault, seasonClubId).blockingGet()
            val allTimeDefault = owner.footballIdProvider.allTimeStatsCompetitionsDefaultValue
            val allTimeClubId = owner.footballIdProvider.getBarcelonaClubId()
            // The all-time query puts its default in the other parameter slot and passes null
            // where the season query passed its default.
            val allTimeResult = owner.statsRepository.getStatsForPlayerWithId(player.id, allTimeDefault, null, allTimeClubId).blockingGet()
            val seasonStats = seasonResult.stats
            val allTimeStats = allTimeResult.stats
            val seasonLabel = owner.footballIdProvider.seasonLabel
            PlayerViewData(player, BioItem(), null, buildPlayerStats(owner.resourceProvider, player, seasonStats, allTimeStats, seasonLabel))
        }
    }
}
