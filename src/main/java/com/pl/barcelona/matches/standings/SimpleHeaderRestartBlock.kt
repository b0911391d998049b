/*
 * Holds a stage label and a colour, and passes both unchanged to SimpleHeader when invoked.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class SimpleHeaderRestartBlock(
    private val stage: StandingsLabelBase,
    private val color: Color,
) {
    @Composable
    operator fun invoke() = SimpleHeader(stage, color)
}
