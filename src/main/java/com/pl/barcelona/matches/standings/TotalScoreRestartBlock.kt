/*
 * Holds one non-null score and a winner flag, and renders TotalScore with them.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class TotalScoreRestartBlock(
    private val score: Int,
    private val isWinner: Boolean,
) {
    @Composable
    operator fun invoke() = TotalScore(score, isWinner)
}
