package com.torsano.ui.pager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.pager.StoryViewModel
import app.timing.MultiCollector

class RepeatOnResumedLambda(private val activity: StoryPagerActivity) {
    suspend operator fun invoke() {
        // The block starts each time the activity reaches RESUMED and is cancelled when it drops
        // below that. The call suspends until the lifecycle is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Read again on every restart, so collection uses the view model current at that time.
            val storyViewModel: StoryViewModel = activity.viewModel
            val flowCollector = MultiCollector(activity, 8)
            storyViewModel.reloadFlow.collect(flowCollector)
        }
    }
}
