package com.torsano.ui.search

import app.di2.StoryEvent
import eventbus.ConditionalEvent

/**
 * Finishes the activity and runs the action of a [ConditionalEvent].
 */
internal class SearchResultCollector(private val activity: SearchActivity) : suspend (StoryEvent) -> Unit {

    override suspend operator fun invoke(event: StoryEvent) {
        if (event is ConditionalEvent) {
            // The activity finishes before the action runs; other event types are ignored.
            activity.finish()
            event.action.invoke()
        }
    }
}
