/*
 * Observes repository stories for the fragment's lazily held player value, which must be a
 * StoryScope.
 */
package com.torsano.ui.pager.pages

import di.AppContainer
import app.ads2.StoryScope
import app.pager.flow.StoryVideoPageFragment

class PageDataSourceProvider(private val fragment: StoryVideoPageFragment) : () -> Any? {
    override fun invoke() =
        AppContainer.getInstance().storyRepositoryProvider.get().observeStories(fragment.playerLazy.value as StoryScope)
}
