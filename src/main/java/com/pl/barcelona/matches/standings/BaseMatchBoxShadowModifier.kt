/*
 * Adds a 4 dp shadow outlined by the held shape, so the shadow follows the box's shape rather than
 * its bounding rectangle.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

private class BaseMatchBoxShadowModifier(private val shape: Shape) {
    @Composable
    operator fun invoke(modifier: Modifier) = modifier.shadow(4.dp, shape = shape)
}
