package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.TeamInfo

/**
 * Binds both teams and the nullable winnerId for TeamsBadges.
 */
private class TeamsBadges3(
    private val teamOne: TeamInfo,
    private val teamTwo: TeamInfo,
    private val winnerId: Int?,
) {
    @Composable
    operator fun invoke() = TeamsBadges(teamOne, teamTwo, winnerId)
}
