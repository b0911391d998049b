package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Binds MatchBox arguments; onBoxClick here takes an Int, unlike BaseMatchBox's nullable
 * no-argument callback.
 */
private class MatchBox2(
    private val scope: ColumnScope,
    private val data: StandingsUiState,
    private val stage: StandingsLabelBase,
    private val fixedWidth: Int?,
    private val widthComputed: (Int) -> Unit,
    private val onBoxClick: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() = scope.MatchBox(data, stage, fixedWidth, widthComputed, onBoxClick)
}
