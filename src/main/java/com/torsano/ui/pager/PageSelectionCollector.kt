/*
 * Moves the story fragment to the page that a page-change request names.
 */
package com.torsano.ui.pager

import app.ads2.PageChangeRequest
import app.pager.StoryFragment

class PageSelectionCollector(private val fragment: StoryFragment) {
    suspend fun emit(request: PageChangeRequest) {
        // The request is ignored while the pager view model is active or the activity is
        // finishing.
        if (!fragment.pagerViewModel.isActive && !fragment.requireActivity().isFinishing) {
            val pageLocation = fragment.pagerAdapter?.pages?.indexOfFirst {
                it.id == request.page.id
            } ?: 0

            fragment.setCurrentPage(pageLocation, false)
        }
    }
}
