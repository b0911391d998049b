/*
 * Adds a 1 dp border in the stored color and shape to a given modifier, taking the Composer and
 * change mask directly and wrapping the work in a single replace group.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.border
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal class PrimaryButtonBorder(
    private val borderColor: Color?,
    private val shape: Shape
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        composer.startReplaceGroup(-229866501)
        // borderColor must be set before this runs, since the !! operator throws on null.
        val bordered = modifier.border(1.dp, borderColor!!, shape)
        composer.endReplaceGroup()
        return bordered
    }

}
