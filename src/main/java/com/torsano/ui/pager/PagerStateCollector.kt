package com.torsano.ui.pager

import app.clips.DispatchFlow
import app.pager.StoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

/**
 * Collects the analytics flow of the pager view model and forwards it to a [PlayerResultHandler].
 */
class PagerStateCollector(/** Host activity owning the view model */ private val activity: StoryPagerActivity) {
    /**
     * Starts collecting events from the flow.
     *
     * @param scope coroutine scope bound to lifecycle
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Local reference to pager view model
        val pagerViewModel = activity.pagerViewModel.value as StoryViewModel
        // Lazy holder of the analytics flow
        val analyticsLazy = pagerViewModel.analytics
        // Resolve the flow itself
        val analyticsFlow = analyticsLazy.value
        // Launch collection within the provided coroutine scope
        val playbackFlow = DispatchFlow(12, analyticsFlow, PlayerResultHandler(activity))
        // Reading analytics.value resolves the flow before collection starts. launchIn returns
        // immediately; events reach PlayerResultHandler until scope is cancelled, and repeated
        // calls add more collectors.
        playbackFlow.launchIn(scope)
    }
}
