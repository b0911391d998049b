/*
 * Stores a modifier, two float offsets and a composable body, and passes all four in that order to
 * ChipFlowRow when invoked.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import flowlayout.ChipFlowRow

private class BorderedContent(
    private val modifier: Modifier,
    private val xOffset: Float,
    private val yOffset: Float,
    private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        ChipFlowRow(modifier, xOffset, yOffset, content)
    }
}
