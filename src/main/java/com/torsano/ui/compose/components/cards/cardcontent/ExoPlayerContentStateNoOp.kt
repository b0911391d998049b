/*
 * ContentState callback that ignores the state it receives and takes no action.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import customviews.ContentState

@Suppress("MagicNumber")
internal object ExoPlayerContentStateNoOp : Function1<ContentState, Unit> {
    override fun invoke(state: ContentState) = Unit
}
