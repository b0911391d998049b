/*
 * Ties collection of the pager view model's error flow to the owner's lifecycle, passing errors to
 * a MultiCollector built from collectorOwner.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import app.pager.flow.StoryEngagementFragment
import app.pager.flow.StoryPagerViewModel
import app.timing.MultiCollector

/**
 * Collects the pager view model's error flow while the owner's lifecycle is at least [minState].
 */
class LifecycleCollectorLaunch(
    private val owner: StoryEngagementFragment,
    private val minState: Lifecycle.State,
    private val collectorOwner: StoryEngagementFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block starts whenever the lifecycle reaches minState and is cancelled when it drops
        // below, so the view model is re-read and a new MultiCollector is made on each restart;
        // this call returns only once the lifecycle is destroyed.
        owner.repeatOnLifecycle(minState) {
            (collectorOwner.storyPagerViewModelProvider.value as StoryPagerViewModel)
                .errorFlow.collect(MultiCollector(collectorOwner, 16))
        }
    }
}
