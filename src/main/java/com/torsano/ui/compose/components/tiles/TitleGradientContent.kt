/*
 * Stores a BoxScope and title styling values so SquareTile.TitleGradient can be invoked later as a
 * no-argument composable lambda inside that box.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Recomposition entry point for the title gradient of the square tile.
 */
internal class TitleGradientContent(
    private val scope: BoxScope,
    private val title: String,
    private val drawGlow: Boolean,
    private val glowColor: Float,
    private val textColor: Float,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The stored scope is passed as an ordinary argument rather than used as a receiver.
        SquareTile.TitleGradient(
            scope,
            title,
            drawGlow,
            glowColor,
            textColor,
        )
    }
}
