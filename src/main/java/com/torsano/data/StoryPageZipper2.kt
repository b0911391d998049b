package com.torsano.data

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

/**
 * StoryPageZipper2
 * Identity transform: returns the (Story, Page) pair as-is.
 */
internal class StoryPageZipper2 : suspend (Story, Page) -> Pair<Story, Page> {
    override suspend fun invoke(story: Story, page: Page): Pair<Story, Page> {
        // The same story and page objects go into the pair, with no checks.
        return story to page
    }
}
