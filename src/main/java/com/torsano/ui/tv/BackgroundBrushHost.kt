/*
 * Holds the modifier, gradient colors and two composable slots as one object, so the split layout
 * can be drawn later by invoking it inside composition.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.clips4.ClipTvSplitLayout
import kotlinx.collections.immutable.ImmutableList

/**
 * Hosts [ClipTvSplitLayout] with the gradient colors and its two content slots.
 */
class BackgroundBrushHost(
    private val modifier: Modifier,
    private val colors: ImmutableList<Color>,
    private val firstContent: @Composable () -> Unit,
    private val secondContent: @Composable () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Forwards all four values unchanged, in constructor order.
        ClipTvSplitLayout(modifier, colors, firstContent, secondContent)
    }
}
