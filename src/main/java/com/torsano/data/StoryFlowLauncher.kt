/*
 * Builds and starts the stories ads collection. The loader's state and updates are combined and
 * passed through alternating FlowTransform and FlowOperator stages bound to the controller and
 * item list. The chain ends in a StoryAdsUpdate, and the job launched in the given scope is kept
 * on the controller.
 */
package com.torsano.data

import com.pl.library.cms.nam.data.FlowTransform
import flows.FlowOperator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import app.ads2.StoriesAdsController

internal class StoryFlowLauncher(
    private val controller: StoriesAdsController,
    private val items: List<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = controller.loader
        val combined = combine(loader.state, loader.updates, StateCombiner(3, null))
        val firstTransform = FlowTransform(combined, controller, items, 3)
        val operated = FlowOperator(15, firstTransform, controller)
        val secondTransform = FlowTransform(operated, controller, items, 4)
        val update = StoryAdsUpdate(controller, items, null)
        val job = FlowOperator(12, secondTransform, update).launchIn(scope)
        // The previous collection is cancelled before the new one is kept
        controller.collectJob?.cancel(null)
        controller.collectJob = job
    }
}
