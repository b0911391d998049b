/*
 * Wraps the navigator's story change events in two DispatchFlow layers, the outer one with a
 * StoryEventHandler, and starts collecting in the given scope.
 */
package com.torsano.ui.pager

import app.ads2.StoryNavigator
import app.clips.DispatchFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import app.pager.StoryFragment

internal class FlowCollectorLambda(private val owner: StoryFragment) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Throws ClassCastException if the navigator is not a StoryNavigator.
        val storyNavigator = owner.navigator.value as StoryNavigator
        val flow = storyNavigator.storyChangeEvents
        val mapped = DispatchFlow(9, flow, owner)
        val handler = StoryEventHandler(owner, null)
        // Collection runs until the scope is cancelled.
        DispatchFlow(12, mapped, handler).launchIn(scope)
    }
}
