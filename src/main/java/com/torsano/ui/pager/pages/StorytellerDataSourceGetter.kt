/*
 * Supplies the data source from storyService of the lazily held container, which is cast to
 * Dependencies; any other type throws ClassCastException.
 */
package com.torsano.ui.pager.pages

import app.ads2.StorytellerDataSource
import app.di5.Dependencies
import app.pager.flow.NativeAdFragment

class StorytellerDataSourceGetter(private val fragment: NativeAdFragment) : () -> StorytellerDataSource {
    override operator fun invoke(): StorytellerDataSource = (fragment.playerLazy.value as Dependencies).storyService.get()
}
