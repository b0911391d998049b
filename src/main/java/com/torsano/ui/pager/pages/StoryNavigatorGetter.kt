/*
 * Gets the story navigator from the fragment's dependency container, which must be a Dependencies
 * instance, or a ClassCastException is thrown.
 */
package com.torsano.ui.pager.pages

import app.ads2.StoryNavigator
import app.di5.Dependencies
import app.pager.flow.PageFragment

class StoryNavigatorGetter(private val fragment: PageFragment) : () -> StoryNavigator {
    override operator fun invoke(): StoryNavigator = (fragment.pollRepository.value as Dependencies).storyNavigator.get()
}
