/*
 * Converts a text layout's pixel width to dp using the given density and hands the result to a
 * callback. For example, 300 px at density 2.0 reports 150.dp.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class TextWidthMeasurer(
    private val density: Density,
    private val onWidthChanged: (Dp) -> Unit,
) : (TextLayoutResult) -> Unit {

    override fun invoke(textLayoutResult: TextLayoutResult) {
        // Reports the laid-out text width converted from pixels.
        onWidthChanged(
            with(density) {
                textLayoutResult.size.width.toDp()
            },
        )
    }
}
