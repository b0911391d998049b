/*
 * Produces a placeholder modifier that is always visible, painted with the given color and shape,
 * with the Material shimmer highlight drawn over it.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer

internal class ShimmerPlaceholderFactory(
    private val color: Color,
    private val shape: Shape
) {
    // The incoming modifier is not chained; a fresh placeholder modifier is returned.
    @Composable
    fun invoke(modifier: Modifier): Modifier = Modifier.placeholder(
        visible = true,
        color = color,
        shape = shape,
        highlight = PlaceholderHighlight.shimmer()
    )
}
