/*
 * Keeps the two nullable totals and whether team 1 won, and calls TotalResult with them in that
 * order.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class TotalResultRestartBlock(
    private val team1Total: Int?,
    private val team2Total: Int?,
    private val team1Winner: Boolean,
) {
    @Composable
    operator fun invoke() = TotalResult(team1Total, team2Total, team1Winner)
}
