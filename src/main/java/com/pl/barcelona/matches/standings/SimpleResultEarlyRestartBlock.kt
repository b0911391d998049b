/*
 * Keeps both nullable scores and calls SimpleResult with team 1's score first.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class SimpleResultEarlyRestartBlock(
    private val team1Score: Int?,
    private val team2Score: Int?,
) {
    @Composable
    operator fun invoke() = SimpleResult(team1Score, team2Score)
}
