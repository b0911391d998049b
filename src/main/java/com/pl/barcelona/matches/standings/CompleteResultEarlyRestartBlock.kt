/*
 * Holds the four nullable leg scores and passes them to CompleteResult in order: team 1 then team
 * 2 for leg 1, then the same for leg 2.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class CompleteResultEarlyRestartBlock(
    private val team1ScoreLeg1: Int?,
    private val team2ScoreLeg1: Int?,
    private val team1ScoreLeg2: Int?,
    private val team2ScoreLeg2: Int?,
) {
    @Composable
    operator fun invoke() = CompleteResult(
        team1ScoreLeg1, team2ScoreLeg1,
        team1ScoreLeg2, team2ScoreLeg2
    )
}
