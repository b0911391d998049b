package com.torsano.ui.pager

import app.pager.PageStateFlowCollector
import app.pager.StoryFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the pager view model's page actions for the fragment; never returns.
 */
class CollectEventsCoroutine(private val fragment: StoryFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        val viewModel = fragment.pagerViewModel
        // collect suspends while the flow is active. Cancel the calling scope to stop collecting.
        viewModel.actionPageFlow.collect(PageStateFlowCollector(fragment, 1))

    }
}
