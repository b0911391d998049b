package com.torsano.ui.pager.pages

import app.ads2.StoryScope
import app.pager.flow.PageFragment

class FragmentDataSourceProvider(private val fragment: PageFragment) : () -> Any? {
    /**
     * Throws ClassCastException unless scopeId holds a StoryScope value.
     */
    override fun invoke() =
        fragment.repository.observeStories(fragment.scopeId)
}
