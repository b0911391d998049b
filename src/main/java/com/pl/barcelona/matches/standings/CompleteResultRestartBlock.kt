/*
 * Binds each team's score for both legs and calls CompleteResult with them unchanged, exactly as
 * CompleteResultEarlyRestartBlock does.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class CompleteResultRestartBlock(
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
