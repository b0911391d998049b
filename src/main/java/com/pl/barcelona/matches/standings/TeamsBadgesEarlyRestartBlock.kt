/*
 * Holds both teams and the optional winner id, then calls TeamsBadges with them in that order.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.common.Team

private class TeamsBadgesEarlyRestartBlock(
    private val teamOne: Team,
    private val teamTwo: Team,
    private val winnerId: Int?,
) {
    @Composable
    operator fun invoke() = TeamsBadges(teamOne, teamTwo, winnerId)
}
