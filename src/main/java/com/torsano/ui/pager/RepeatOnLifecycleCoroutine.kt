/*
 * Runs FlowCollectorLambda for the collector each time the owner reaches minState, cancelling it
 * below that state, and suspends until the lifecycle is destroyed.
 */
package com.torsano.ui.pager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.pager.StoryFragment

internal class RepeatOnLifecycleCoroutine(
    private val owner: StoryFragment,
    private val minState: Lifecycle.State,
    private val collector: StoryFragment
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ctx = owner
        val s = minState
        ctx.repeatOnLifecycle(s, FlowCollectorLambda(collector))
    }
}
