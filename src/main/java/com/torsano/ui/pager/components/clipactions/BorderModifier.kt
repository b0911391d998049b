/*
 * Adds a 1 dp border to a modifier chain, in an ARGB color, with corners rounded by 8 percent.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private class BorderModifier(private val color: Int?) {
    operator fun invoke(modifier: Modifier): Modifier {
        // A null color throws IllegalArgumentException; the check also smart-casts color to Int
        // for Color().
        require(color != null)
        return modifier
            .border(1.dp, Color(color), RoundedCornerShape(8))
    }
}
