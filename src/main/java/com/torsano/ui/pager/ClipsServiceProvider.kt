/*
 * Supplies StoryAdsDependencies on each call by casting the view model's sessionStore to
 * AppComponent2 and casting the object from its cacheWarmer provider.
 */
package com.torsano.ui.pager

import app.ads.usecase.StoryAdsDependencies
import app.factories.AppComponent2
import app.pager.StoryViewModel

class ClipsServiceProvider(private val host: StoryViewModel) : () -> StoryAdsDependencies {
    override fun invoke(): StoryAdsDependencies {
        val component = host.sessionStore as AppComponent2
        return component.cacheWarmer.get() as StoryAdsDependencies
    }
}
