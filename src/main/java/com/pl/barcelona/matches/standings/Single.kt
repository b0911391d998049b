/*
 * Models a one-match tie, deriving its state from the fixture status and picking a winner by
 * aggregate or by score.
 */
package com.pl.barcelona.matches.standings

import com.drametor.entities.footballdata.fixture.Fixture

data class Single(
    val fixture: Fixture,
    val debugState: StandingsViewState?
) : StandingsUiState() {
    val state: StandingsViewState = debugState ?: sequence()

    private fun sequence(): StandingsViewState {
        return fixture.teams.run {
            // Null teams make this check true, so the status still decides; only an empty list
            // forces UnknownState.
            if (this?.isNotEmpty() != false) {
                when (fixture.status) {
                    "U" -> UpcomingState
                    "C" -> CompletedState
                    "L" -> LiveState
                    else -> UnknownState
                }
            } else UnknownState
        }
    }

    /**
     * An aggregate winner takes precedence; otherwise a tie such as 1-1 returns the last team's
     * id, and a missing id returns 0.
     */
    fun winnerTeamId(): Int {
        val aggregateWinner = fixture.aggregateDetails?.winnerId
        if (aggregateWinner != null) {
            return aggregateWinner
        }

        val firstTeam = fixture.teams?.firstOrNull()
        val secondTeam = fixture.teams?.lastOrNull()

        val firstScore = fixture.teams?.firstOrNull()?.score ?: 0
        val lastScore = fixture.teams?.lastOrNull()?.score ?: 0
        val nonNullFirstId = firstTeam?.team?.id ?: 0
        val nonNullLastId = secondTeam?.team?.id ?: 0

        return if (firstScore > lastScore) {
            nonNullFirstId
        } else {
            nonNullLastId
        }
    }
}
