/*
 * Forwards a page id to the fragment's playStory and suspends until that call returns.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryVideoPageFragment

internal class PageIdSubmitter(private val fragment: StoryVideoPageFragment) {
    suspend operator fun invoke(pageId: String) {
        fragment.playStory(pageId)
    }
}
