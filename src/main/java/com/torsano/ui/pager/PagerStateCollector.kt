package com.torsano.ui.pager

import app.pager.StoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Collects the finish requests of the pager view model and forwards it to a [PlayerResultHandler].
 */
class PagerStateCollector(/** Host activity owning the view model */ private val activity: StoryPagerActivity) {
    /**
     * Starts collecting events from the flow.
     *
     * @param scope coroutine scope bound to lifecycle
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Local reference to pager view model
        val pagerViewModel: StoryViewModel = activity.viewModel
        // The view model's finish requests
        val analyticsLazy = pagerViewModel.tapEvents
        // Resolve the flow itself
        val analyticsFlow = analyticsLazy
        // Launch collection within the provided coroutine scope
        val playbackFlow = analyticsFlow.onEach { PlayerResultHandler(it, activity)() }
        // launchIn returns immediately; events reach PlayerResultHandler until scope is cancelled, and repeated
        // calls add more collectors.
        playbackFlow.launchIn(scope)
    }
}
