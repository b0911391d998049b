/*
 * Keeps a RowScope together with a team, so that TeamBadge, a RowScope extension, can be drawn for
 * that team inside the row.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import com.drametor.entities.footballdata.fixture.Team

private class TeamBadgeContent(
    private val scope: RowScope,
    private val team: Team,
) {
    @Composable
    operator fun invoke() = scope.TeamBadge(team)
}
