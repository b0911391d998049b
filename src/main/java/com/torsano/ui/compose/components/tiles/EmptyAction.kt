package com.torsano.ui.compose.components.tiles

/**
 * No-op click handler used as the default for [StorytellerSquareTile].
 */
internal object EmptyAction : () -> Unit {
    /**
     * A single shared instance keeps the default click handler equal across recompositions.
     */
    override fun invoke() {}
}
