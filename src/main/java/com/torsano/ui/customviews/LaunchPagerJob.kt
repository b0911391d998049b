/*
 * Starts a coroutine that feeds the SubtitleCue entries of items to SubtitleFlowLauncher. It
 * cancels the host's previous resumeJob and stores the new job in its place.
 */
package com.torsano.ui.customviews

import com.torsano.ui.pager.pages.PageIdEmitter
import customviews.StorytellerPlayerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.SubtitleCue

class LaunchPagerJob(
    val pagerState: StorytellerPlayerImpl,
    val pageSource: PageIdEmitter,
    val items: List<*>
) {
    fun invokeSuspend(coroutineScope: CoroutineScope) {
        val job = coroutineScope.launch {
            SubtitleFlowLauncher(this, items.filterIsInstance<SubtitleCue>(), pagerState, pageSource).start()
        }
        pagerState.resumeJob?.cancel()
        pagerState.resumeJob = job
    }
}
