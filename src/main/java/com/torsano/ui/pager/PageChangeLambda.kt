/*
 * Routes pager page changes: ad pages hand the frame layout to the ad event flow and stop there,
 * while other pages are bound.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.pager.StoryFragment
import app.pager.StoryPageViewModel

class PageChangeLambda(private val pager: StoryFragment) {
    suspend operator fun invoke(
        story: Story,
        page: Page,
    ) {
        pager.binding?.frameLayout?.let { closeLayout ->
            val eventTracker = (pager.storyPagerViewModel.value as StoryPageViewModel).eventTracker
            if (page.isAd) {
                val adFlow = eventTracker.adEventFlow
                // Resets to null first, so the layout is always assigned after a null value.
                adFlow.tryEmit(null)
                adFlow.value = closeLayout
            }
        }
        if (page.isAd) return
        pager.bindPage(story, page)
    }
}
