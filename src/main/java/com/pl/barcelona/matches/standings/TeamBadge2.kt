package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.drametor.entities.footballdata.fixture.TeamInfo

/**
 * TeamBadge is a ColumnScope extension, so the scope is held to call it.
 */
private class TeamBadge2(
    private val scope: ColumnScope,
    private val team: TeamInfo,
    private val isLooser: Boolean,
) {
    @Composable
    operator fun invoke() = scope.TeamBadge(team, isLooser)
}
