/*
 * Models a two-leg tie and derives its display state from both fixtures' teams and statuses,
 * unless a non-null debug state overrides it.
 */
package com.pl.barcelona.matches.standings

import com.drametor.entities.footballdata.fixture.Fixture
import com.drametor.entities.footballdata.fixture.Team

data class Legged(
    val firstLeg: Fixture,
    val secondLeg: Fixture,
    val debugState: StandingsPlaceholder?
) : StandingsUiState() {
    val teams: List<Team>? = firstLeg.teams
    val hasTeams: Boolean =
        firstLeg.teams.isNullOrEmpty().not() && secondLeg.teams.isNullOrEmpty().not()

    /**
     * State is Idle unless both legs have a non-empty team list.
     */
    val state: StandingsPlaceholder = debugState ?: if (hasTeams) {
        sequence()
    } else {
        Idle
    }

    /**
     * Aggregates by crossing the legs because the sides swap order: first-leg scores [2,1] and
     * second-leg scores [3,0] give (2+0, 1+3) = (2,4), and a missing score counts as 0.
     */
    fun totalScore(): Pair<Int, Int> = Pair(
        (firstLeg.teams?.firstOrNull()?.score ?: 0) + (secondLeg.teams?.lastOrNull()?.score ?: 0),
        (firstLeg.teams?.lastOrNull()?.score ?: 0) + (secondLeg.teams?.firstOrNull()?.score ?: 0),
    )

    /**
     * Branches are checked in order, so a live first leg wins over a live second leg, and any
     * unlisted status mix yields Idle.
     */
    private fun sequence(): StandingsPlaceholder = when {
        firstLeg.status == "U" && secondLeg.status == "U" -> {
            BothUpcoming
        }
        firstLeg.status == "L" -> FirstLegLive
        firstLeg.status == "C" && secondLeg.status == "U" -> {
            FirstFinishedSecondUpcoming
        }
        secondLeg.status == "L" -> SecondLegLive
        firstLeg.status == "C" && secondLeg.status == "C" -> {
            BothFinished
        }
        else -> Idle
    }
}
