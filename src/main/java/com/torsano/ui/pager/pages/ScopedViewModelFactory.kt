/*
 * Gets the story repository from the app container on each call and returns what observeStories
 * yields for the fragment's current scopeId.
 */
package com.torsano.ui.pager.pages

import injection.AppContainer
import app.ads2.StoryRepository
import app.pager.flow.StoryPageFragment

class ScopedViewModelFactory(
    private val fragment: StoryPageFragment
) {
    operator fun invoke(): Any? {
        val repo: StoryRepository = AppContainer.instance().storyRepository.get()
        return repo.observeStories(fragment.scopeId.value)
    }
}
