/*
 * Binds a list of ties, their stage, an optional fixed width and the two callbacks, then calls
 * MatchesRow with them in declaration order.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

private class MatchesRowRestartBlock(
    private val matches: List<StandingsUiState>,
    private val stage: StandingsLabelBase,
    private val fixedWidth: Int?,
    private val widthComputed: (Int) -> Unit,
    private val onBoxClick: (StandingsUiState) -> Unit,
) {
    @Composable
    operator fun invoke() = MatchesRow(matches, stage, fixedWidth, widthComputed, onBoxClick)
}
