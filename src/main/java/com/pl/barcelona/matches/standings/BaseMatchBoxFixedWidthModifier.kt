/*
 * Sets a modifier's width to fixedWidth, reading it as pixels and converting it to dp with the
 * held Density.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

private class BaseMatchBoxFixedWidthModifier(
    private val density: Density,
    private val fixedWidth: Int?,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // fixedWidth must be non-null here. For example, 300 px at density 2.0 gives 150 dp.
        val w = with(density) { fixedWidth!!.toDp() }
        return modifier.width(w)
    }
}
