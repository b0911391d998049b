/*
 * Captures two teams and a nullable winnerId, and renders TeamsBadges with them unchanged.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.common.Team

private class TeamsBadgesRestartBlock(
    private val teamOne: Team,
    private val teamTwo: Team,
    private val winnerId: Int?,
) {
    @Composable
    operator fun invoke() = TeamsBadges(teamOne, teamTwo, winnerId)
}
