/*
 * Observes repository stories for the fragment's lazily held progress value; any type other than
 * StoryScope throws ClassCastException.
 */
package com.torsano.ui.pager.pages

import di.AppContainer
import app.ads2.StoryScope
import app.pager.flow.PlaycardFragment

class ScopedDataSourceProvider(private val fragment: PlaycardFragment) : () -> Any? {
    override fun invoke() =
        AppContainer.getInstance().storyRepositoryProvider.get().observeStories(fragment.progressLazy.value as StoryScope)
}
