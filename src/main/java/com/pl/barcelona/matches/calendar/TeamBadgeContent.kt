package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.T_2
import com.drametor.entities.footballdata.fixture.Team

private class TeamBadgeContent(
    private val scope: T_2,
    private val team: Team,
) : () -> Unit {
    /**
     * Calls TeamBadge on the scope held at construction for the given team.
     */
    override fun invoke() = scope.TeamBadge(team)
}
