package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.TeamInfo

/**
 * winnerId may be null; it is forwarded unchanged to TeamsBadges.
 */
private class TeamsBadges1(
    private val teamOne: TeamInfo,
    private val teamTwo: TeamInfo,
    private val winnerId: Int?,
) {
    @Composable
    operator fun invoke() = TeamsBadges(teamOne, teamTwo, winnerId)
}
