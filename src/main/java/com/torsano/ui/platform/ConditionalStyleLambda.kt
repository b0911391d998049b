/*
 * Adds a border to a Modifier, using a color packed in a Long and the given shape.
 */
package com.torsano.ui.platform

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class ConditionalStyleLambda(
    private val color: Long,
    private val shape: Shape
) : (Modifier) -> Modifier {
    /**
     * toULong keeps the Long's bits unchanged, and Color reads them as its packed value.
     */
    override fun invoke(modifier: Modifier): Modifier {
        // A 2 dp border in color, drawn in shape.
        val border = BorderStroke(2.dp, Color(color.toULong()))
        return modifier.border(border, shape)
    }
}
