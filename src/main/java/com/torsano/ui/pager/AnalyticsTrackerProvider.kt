/*
 * Supplies an EventFlow on demand by casting the view model's sessionStore to AppComponent2 and
 * reading its preferenceStore provider.
 */
package com.torsano.ui.pager

import app.di2.EventFlow
import app.factories.AppComponent2
import app.pager.StoryViewModel

class AnalyticsTrackerProvider(private val host: StoryViewModel) : () -> EventFlow {
    override fun invoke(): EventFlow {
        val component = host.sessionStore as AppComponent2
        return component.preferenceStore.get() as EventFlow
    }
}
