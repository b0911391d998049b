/*
 * Captures a stage label and detail text, and passes both unchanged to DetailedHeader when
 * invoked.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class DetailedHeaderRestartBlock(
    private val stage: StandingsLabelBase,
    private val detailText: String,
) {
    @Composable
    operator fun invoke() = DetailedHeader(stage, detailText)
}
