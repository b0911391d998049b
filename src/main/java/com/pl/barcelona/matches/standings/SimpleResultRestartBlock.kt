/*
 * Binds two nullable team scores and forwards them to SimpleResult in the same order.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class SimpleResultRestartBlock(
    private val team1Score: Int?,
    private val team2Score: Int?,
) {
    @Composable
    operator fun invoke() = SimpleResult(team1Score, team2Score)
}
