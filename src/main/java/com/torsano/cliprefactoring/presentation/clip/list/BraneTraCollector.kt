/*
 * Holds the params, the feed key, the clip model, pagerState, scrollState, the tracker, the
 * navigator and the empty callback, so that a suspending collect() can pass them all to a
 * ClipStateCollector. That collector receives the params' events. The class keeps no state of its
 * own and only forwards the references it was built with.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.o_2
import androidx.compose.runtime.Y_2
import clip2.BraneTraModel
import clip2.ClipKey
import app.audio.ClipListParams
import app.clip.screen.ClipStateCollector
import meldedor.ClipViewState
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler

/**
 * Collects the params' event flow with a [ClipStateCollector]; the collection never completes.
 */
class BraneTraCollector(
    private val viewModel: ClipListParams,
    private val feedConfig: ClipKey,
    private val clipsState: BraneTraModel,
    private val pagerState: o_2,
    private val onEmpty: () -> Unit,
    private val navigator: ClipListRefreshHandler,
    private val tracker: ClipViewState,
    private val scrollState: Y_2<Int>
) {
    /**
     * Because collecting the flow suspends, this has to run inside a coroutine, and cancelling
     * that coroutine is the only way the collection ends.
     */
    suspend fun collect() {
        // Each call builds a fresh ClipStateCollector, so two calls give two independent
        // collectors that work on the same shared state objects.
        viewModel.events.collect(
            ClipStateCollector(
                feedConfig = feedConfig,
                clipsState = clipsState,
                pagerState = pagerState,
                onEmpty = onEmpty,
                navigator = navigator,
                tracker = tracker,
                scrollState = scrollState
            )
        )
    }
}
