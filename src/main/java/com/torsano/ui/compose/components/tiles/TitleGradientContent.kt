package com.torsano.ui.compose.components.tiles

import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposition entry point for the title gradient of the square tile.
 */
internal class TitleGradientContent(
    private val scope: m_2,
    private val title: String,
    private val drawGlow: Boolean,
    private val glowColor: Float,
    private val textColor: Float,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Setting bit 0 forces the restarted call to run. The scope, title and colors are replayed as
     * captured.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        SquareTile.TitleGradient(
            scope,
            title,
            drawGlow,
            glowColor,
            textColor,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
