/*
 * Holds the minute text, live flag and both scores, and renders ScoreNumbers with them when
 * invoked during composition.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
private class ScoreNumbersContent(
    private val minutesText: String?,
    private val isLive: Boolean,
    private val homeScore: Int,
    private val awayScore: Int,
) {
    @Composable
    operator fun invoke() = ScoreNumbers(
        minutes = minutesText,
        hasMinutes = isLive,
        homeScore = homeScore,
        awayScore = awayScore,
    )
}
