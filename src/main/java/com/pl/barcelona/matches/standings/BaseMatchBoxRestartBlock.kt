package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Holds every BaseMatchBox argument and passes them through unchanged, in declaration order, as an
 * extension call on the held RowScope.
 */
private class BaseMatchBoxRestartBlock(
    private val scope: RowScope,
    private val isFinal: Boolean,
    private val isBarca: Boolean,
    private val fixedWidth: Int?,
    private val widthComputed: (Int) -> Unit,
    private val header: @Composable () -> Unit,
    private val center: @Composable (ColumnScope) -> Unit,
    private val footer: @Composable (ColumnScope) -> Unit,
    private val onBoxClick: (() -> Unit)?,
) {
    @Composable
    operator fun invoke() = scope.BaseMatchBox(
        isFinal, isBarca, fixedWidth, widthComputed,
        header, center, footer, onBoxClick
    )
}
