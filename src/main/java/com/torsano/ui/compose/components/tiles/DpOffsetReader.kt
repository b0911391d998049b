package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.unit.Dp

/**
 * No-op size callback used as the default for [StorytellerSquareTile].
 */
internal object DpOffsetReader : (Dp) -> Unit {
    /**
     * Being an object, the same instance is passed every time, so this default never differs
     * between recompositions.
     */
    override fun invoke(value: Dp) {}
}
