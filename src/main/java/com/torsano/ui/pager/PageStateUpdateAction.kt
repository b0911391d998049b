package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import app.pager.StoryFragment

/**
 * Updates overlay and tips for a page.
 */
class PageStateUpdateAction(/** Host fragment holding the view model */ private val viewModel: StoryFragment) {
    /**
     * Applies page state updates.
     *
     * @param matches flag passed on to the overlay update
     * @param page target page object
     */
    suspend operator fun invoke(matches: Boolean, page: Page) {
        // Update overlay visibility for the page
        viewModel.updateOverlayVisibility(page, viewModel.isTipVisible(page), matches)
    }
}
