/*
 * Wraps clipPageLoadEffect in a callback that starts it as a new coroutine on the given scope,
 * passing along the pager, list, cache and tracking objects it holds.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import app.branetra.BraneTraUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.state.ClipPlaybackController
import ui.state.ClipPlaybackHolder
import app.timing.TimingListener

internal class PageLoadLauncher(
    private val scope: CoroutineScope,
    private val coordinator: ClipPlaybackHolder,
    private val actions: TimingListener,
    private val clipList: BraneTraUiModel,
    private val pager: PagerState,
    private val cache: MutableMap<String, ClipPlaybackController>
) : () -> Unit {
    override fun invoke() {
        // Each call launches its own coroutine and returns at once; the current page is read only
        // when that coroutine runs.
        scope.launch {
            clipPageLoadEffect(
                coordinator = coordinator,
                actions     = actions,
                clipList    = clipList,
                pager       = pager,
                cache       = cache
            )
        }
    }
}
