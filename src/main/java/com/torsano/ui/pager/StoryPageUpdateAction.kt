package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import app.pager.StoryFragment

/**
 * Updates state once the story page becomes current.
 *
 * Only acts when the story matches the story of the host fragment.
 */
class StoryPageUpdateAction(/** Host fragment holding the view model */ private val viewModel: StoryFragment) {
    /**
     * Refreshes flags and UI for the displayed story.
     *
     * @param story current story model
     * @param page newly active page
     */
    suspend operator fun invoke(story: Story?, page: Page) {
        // Skip if the story id does not match the expected story
        if (story?.id != viewModel.storyIdLazy.value as String?) {
            // A null story passes only when storyIdLazy also holds null. Any other mismatch leaves
            // overlay and sound button untouched; the overlay update below always passes false as
            // its last argument.
            return
        }
        // Ensure overlay visibility reflects the active page
        viewModel.updateOverlayVisibility(page, viewModel.isTipVisible(page), false)
        // Recalculate sound button visibility after page change
        viewModel.updateSoundButtonVisibility()
    }
}
