/*
 * Casts the view model's listener to AppComponent and calls get() on its module's activity event
 * tracker provider on every invoke.
 */
package com.torsano.ui.pager.pages

import di.AppComponent
import app.interactions.ActivityEventTrackerState
import app.pager.flow.StoryPageViewModel

class DependencyGetter(private val owner: StoryPageViewModel) : () -> ActivityEventTrackerState {
    override fun invoke(): ActivityEventTrackerState =
        (owner.listener as AppComponent).module.activityEventTrackerProvider.get()
}
