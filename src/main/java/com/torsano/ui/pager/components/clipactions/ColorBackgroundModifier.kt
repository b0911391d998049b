/*
 * Adds a background to a modifier chain, filled with the given ARGB color and clipped to corners
 * rounded by 8 percent.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

private class ColorBackgroundModifier(private val color: Int) {
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier
            .background(Color(color), RoundedCornerShape(8))
    }
}
