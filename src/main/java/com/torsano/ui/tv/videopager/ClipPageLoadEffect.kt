/*
 * Starts playback tracking for the clip the pager shows as current, handing the tracker a lookup
 * over the shared controller cache.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import app.branetra.BraneTraUiModel
import app.clips.util.ClipHelpers
import ui.state.ClipPlaybackController
import ui.state.ClipPlaybackHolder
import app.timing.TimingListener

internal suspend fun clipPageLoadEffect(
    coordinator: ClipPlaybackHolder,
    actions: TimingListener,
    clipList: BraneTraUiModel,
    pager: PagerState,
    cache: MutableMap<String, ClipPlaybackController>
) {
    // The clip is picked by the page that is current when this runs, not when it was scheduled.
    ClipHelpers.trackClipPlayback(
        scope    = coordinator,
        actions  = actions,
        clip     = clipList.clips[pager.currentPage],
        getState = ClipStateByIdLookup(cache)
    )
}
