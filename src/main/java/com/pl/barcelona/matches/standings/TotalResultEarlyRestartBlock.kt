/*
 * Binds both nullable totals and the team1Winner flag, and forwards all three unchanged to
 * TotalResult.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class TotalResultEarlyRestartBlock(
    private val team1Total: Int?,
    private val team2Total: Int?,
    private val team1Winner: Boolean,
) {
    @Composable
    operator fun invoke() = TotalResult(team1Total, team2Total, team1Winner)
}
