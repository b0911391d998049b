/*
 * Collects the view model's loading and stories flows together and hands each latest pair to
 * StoriesPostingLambda for the activity.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull

class InitialDataCollector(private val activity: StoryPagerActivity) {
    suspend fun invoke(scope: CoroutineScope) {
        // combine emits nothing until loading has reported false and stories has been non-null at
        // least once, then emits again on each later value from either.
        combine(
            activity.viewModel.isLoading.filter { !it },
            activity.viewModel.storiesFlow.filterNotNull(),
            StoriesPostingLambda(activity)
        ).collect()
    }
}
