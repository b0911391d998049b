package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.common.Team

/**
 * TeamBadge is a RowScope extension, so the scope is held to call it.
 */
private class TeamBadgeRestartBlock(
    private val scope: RowScope,
    private val team: Team,
    private val isLooser: Boolean,
) {
    @Composable
    operator fun invoke() = scope.TeamBadge(team, isLooser)
}
