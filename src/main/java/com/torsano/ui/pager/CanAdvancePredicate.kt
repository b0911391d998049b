package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.PageType
import app.pager.StoryPageViewModel

/**
 * Returns true when nothing blocks progress.
 *
 * Evaluates page type, overlay state, and ad flags to choose advance eligibility.
 */
class CanAdvancePredicate(/** State source for ad flag */ private val viewModel: StoryPageViewModel) {
    /**
     * Checks whether the page can advance.
     *
     * @param page current page snapshot
     * @param hasOverlay overlay presence flag
     */
    suspend operator fun invoke(page: Page, hasOverlay: Boolean): Boolean {
        // Page must not be a quiz, overlay flag must be absent and neither story nor page an ad
        return page.type != PageType.QUIZ && !hasOverlay && !viewModel.isAdStory && !page.isAd()
    }
}
