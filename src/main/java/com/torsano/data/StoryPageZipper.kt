package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

/**
 * Pairs a story with a page.
 */
internal class StoryPageZipper {
    /**
     * This is marked suspend but never suspends. It can only be called from coroutines.
     */
    suspend fun zip(story: Story, page: Page): Pair<Story, Page> {
        return story to page
    }
}
