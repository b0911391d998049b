/*
 * Callback that, for a playing clip with auto reload enabled, launches a jump to the next page and
 * logs the next-clip event; in every other case it logs the clip as finished.
 */
package com.torsano.ui.tv.videopager

import app.branetra.BraneTraUiModel
import kotlinx.coroutines.launch
import ui.state.ClipPlaybackHolder
import app.timing.ClipTvAnalyticsServiceImpl
import app.timing.TimingListener

internal class PageFocusAction(
    private val clipList: BraneTraUiModel,
    private val coordinator: ClipPlaybackHolder,
    private val actions: TimingListener
) : () -> Unit {
    override fun invoke() {
        // actions must be a ClipTvAnalyticsServiceImpl in both branches, or the cast throws.
        if (clipList.autoReloadEnabled && coordinator.isPlaying) {
            if (coordinator.isPlaying) {
                coordinator.scope.launch { scrollNextPageEffect(coordinator) }
            }
            coordinator.isPlaying
            (actions as ClipTvAnalyticsServiceImpl).trackNextClip()
        } else {
            (actions as ClipTvAnalyticsServiceImpl).trackFinishedClip()
        }
    }
}
