package com.torsano.ui.search

import events.ConditionalEvent
import events.UiEvent

/**
 * Finishes the activity and runs the action of a [ConditionalEvent].
 */
internal class SearchResultCollector(private val activity: SearchActivity) {

    suspend operator fun invoke(it: UiEvent) {
        if (it is ConditionalEvent<*>) {
            // The activity finishes before the action runs; other event types are ignored.
            activity.finish()
            it.action.invoke()
        }
    }
}
