package com.torsano.ui.pager

import app.clips.DispatchFlow
import app.pager.StoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn

/**
 * Collects navigation events of the pager view model and forwards them to a [GestureEventCollector].
 */
class PagerFlowCollector(/** Host activity owning the view model */ private val activity: StoryPagerActivity) {
    /**
     * Starts collecting navigation flow emissions.
     *
     * @param scope coroutine scope for lifecycle binding
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Local reference to pager view model
        val pagerViewModel = activity.pagerViewModel.value as StoryViewModel
        // Capture the navigation flow from the pager view model
        val navigationFlow = pagerViewModel.navigationFlow
        // Collector receiving each emitted value
        val emitter = GestureEventCollector(activity)
        // Launch collection within the provided coroutine scope
        val navFlow = DispatchFlow(12, navigationFlow, emitter)
        // launchIn returns at once without suspending. Navigation events reach
        // GestureEventCollector until scope is cancelled, and every call to this method starts
        // another collector on the same flow.
        navFlow.launchIn(scope)
    }
}
