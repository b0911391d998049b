/*
 * Resets the timer of the page on screen each time the story view model's reloadFlow emits,
 * collecting only while the activity is resumed. repeatOnLifecycle starts the collection on each
 * resume and cancels it when the activity drops below resumed. It returns once the activity is
 * destroyed.
 */
package com.torsano.ui.pager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.pager.StoryViewModel
import app.pager.StoryFragment
import app.pager.StoryPagerAdapter
import app.pager.flow.TimerResetListener
import kotlinx.coroutines.flow.FlowCollector

class RepeatOnResumedLambda(private val activity: StoryPagerActivity) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val storyViewModel: StoryViewModel = activity.viewModel
            val flowCollector = FlowCollector<Unit> {
                // Any other adapter type makes the emission a no-op.
                val adapter = activity.getPagerAdapter() as? StoryPagerAdapter
                if (adapter != null) {
                    val currentItem = activity.binding.storytellerStoryPager.currentItem
                    val fragment = activity.supportFragmentManager
                        .findFragmentByTag("f" + adapter.getItemId(currentItem))
                    if (fragment is StoryFragment && fragment.isAdded) {
                        val pager = fragment.getPager()
                        if (pager != null) {
                            val pageItem = pager.currentItem
                            val page = pager.adapter?.let {
                                fragment.childFragmentManager.findFragmentByTag("f" + it.getItemId(pageItem))
                            }
                            if (page is TimerResetListener) {
                                page.resetTimer()
                            }
                        }
                    }
                }
            }
            storyViewModel.reloadFlow.collect(flowCollector)
        }
    }
}
