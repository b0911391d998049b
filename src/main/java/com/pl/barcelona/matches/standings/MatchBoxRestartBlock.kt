package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Binds MatchBox arguments; onBoxClick here takes the tie, unlike BaseMatchBox's nullable
 * no-argument callback.
 */
private class MatchBoxRestartBlock(
    private val scope: RowScope,
    private val data: StandingsUiState,
    private val stage: StandingsLabelBase,
    private val fixedWidth: Int?,
    private val widthComputed: (Int) -> Unit,
    private val onBoxClick: (StandingsUiState) -> Unit,
) {
    @Composable
    operator fun invoke() = scope.MatchBox(data, stage, fixedWidth, widthComputed, onBoxClick)
}
