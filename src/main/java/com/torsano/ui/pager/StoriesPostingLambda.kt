package com.torsano.ui.pager

import android.view.View
import com.torsano.domain.entities.stories.Story

internal class StoriesPostingLambda(private val activity: StoryPagerActivity) : suspend (Boolean, List<*>) -> Boolean {
    override suspend fun invoke(flag: Boolean, stories: List<*>): Boolean {
        val view: View = activity.binding.storytellerStoryPager
        // Defers the work to the view's queue; false means it couldn't be queued. flag is unused.
        // The queued work hands the stories to the pager's adapter.
        @Suppress("UNCHECKED_CAST")
        return view.post {
            activity.getPagerAdapter()?.submitList(stories as List<Story>)
            // The pager opens on the active story: the leading spacer (position 0) closes it.
            val index = stories.indexOf(activity.viewModel.currentStory.value)
            if (index > 0) activity.binding.storytellerStoryPager.setCurrentItem(index, false)
        }
    }
}
