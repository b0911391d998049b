/*
 * Composable that hands the model, pager state, player and timing listener straight to
 * observeClipEffects, with no state, layout or logic of its own.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.branetra.BraneTraUiModel
import app.clips.util.observeClipEffects
import app.timing.TimingListener
import customviews.StoryPlayer as StorytellerPlayer

@Composable
internal fun PagerControlsComposableWrapper(
    braneTra: BraneTraUiModel,
    pager: PagerState,
    player: StorytellerPlayer,
    viewModel: TimingListener
) {
    observeClipEffects(braneTra, pager, player, viewModel)
}
