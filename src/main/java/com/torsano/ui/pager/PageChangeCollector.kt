/*
 * Reacts to the data model's active story and page: combine emits once both flows have a value and
 * again on each change of either. When both are non-null it replaces the playcard load; when
 * either is null the activity is finished.
 */
package com.torsano.ui.pager

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.ads2.StoriesDataModel

class PageChangeCollector(
    private val viewModel: StoriesDataModel,
    private val activity: StoryPagerActivity
) {
    operator fun invoke(scope: CoroutineScope) {
        combine(viewModel.activeStory, viewModel.activeStoryFlow) { story, page ->
            if (story != null && page != null) {
                // Cancels the earlier load so that pageJobC refers only to the newest one.
                if (activity.pageJobC != null) {
                    activity.pageJobC?.cancel()
                }
                activity.binding.storytellerStoryPagerPlaycard.setImageDrawable(null)
                val playcardJob = activity.lifecycleScope.launch(
                    block = PlaycardLoader(activity)
                )
                activity.pageJobC = playcardJob
                playcardJob
            } else {
                activity.finish()
                Unit
            }
        }.launchIn(scope)
    }
}
