/*
 * Handles a successful engagement background image load. It finds the pager view model, launches
 * EngagementReadyTask in that view model's scope for the current page id, and then sets
 * backgroundImageLoaded to true. The view model comes from the activity when it is a host,
 * otherwise from the nearest host among the parent fragments.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.ui.pager.EngagementReadyTask
import com.torsano.ui.pager.StoryPagerActivity
import di.StoryPagerActivityHost
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import pagermodels.PagerViewModel
import app.pager.flow.StoryEngagementFragment

class ViewModelLaunchCallback(
    private val fragment: StoryEngagementFragment
) {
    operator fun invoke(result: coil.request.SuccessResult) {
        val activity = fragment.requireActivity()

        // The pager view model comes from the hosting activity, else from the nearest host among the parent fragments.
        val viewModel: PagerViewModel = if (activity is StoryPagerActivityHost) {
            (activity as StoryPagerActivity).providePagerViewModel()
        } else {
            var parent = fragment.parentFragment
            // Walks up the parents until one implements StoryPagerActivityHost; reaching a null
            // parent first throws InstantiationException.
            while (parent !is StoryPagerActivityHost) {
                if (parent == null) {
                    throw InstantiationException(
                        "Unable to provide viewmodel of class ${PagerViewModel::class.java}"
                    )
                }
                parent = parent.parentFragment
            }
            (parent as StoryPagerActivityHost).providePagerViewModel()
        }

        val currentPageId = fragment.viewModel.value.pageId
        // UNDISPATCHED runs the task on the current thread until its first suspension, so that
        // part runs before the flag below is set.
        viewModel.viewModelScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = EngagementReadyTask(viewModel, currentPageId, null)
        )
        val pagerViewModel = fragment.viewModel.value
        // The success result passed in is not read.
        pagerViewModel.backgroundImageLoaded.value = true
    }
}
