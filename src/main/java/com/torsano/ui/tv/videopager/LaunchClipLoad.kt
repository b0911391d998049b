/*
 * Starts a coroutine in the given scope that loads the clip at the pager's current page into the
 * player holder. ClipHelpers.loadClip gets a lookup from each clip to its playback controller in
 * clipStates.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import app.branetra.BraneTraUiModel
import app.clips.util.ClipHelpers
import app.timing.TimingListener
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.state.ClipPlaybackController
import ui.state.ClipPlaybackHolder

class LaunchClipLoad(
        private val scope: CoroutineScope,
        private val player: ClipPlaybackHolder,
        private val feedState: TimingListener,
        private val braneTra: BraneTraUiModel,
        private val pager: PagerState,
        private val clipStates: Map<String, ClipPlaybackController?>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The page is read inside the launched coroutine, so it is the page current when the
        // coroutine runs rather than when invoke was called; invoke returns without waiting for
        // the load.
        scope.launch {
            ClipHelpers.loadClip(
                player,
                feedState,
                braneTra.clips[pager.currentPage],
                ClipStateByIdLookup(clipStates)
            )
        }
    }
}
