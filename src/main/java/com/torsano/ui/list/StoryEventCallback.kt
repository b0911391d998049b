/*
 * Turns story events into delegate calls and a refreshing flag: a loading event sets the flag
 * true, a completed fetch reports its result and sets it false.
 */
package com.torsano.ui.list

import app.di2.FetchStoriesComplete
import app.di2.LoadingEvent
import app.di2.StoryEvent

class StoryEventCallback(
    private val delegate: StorytellerListViewDelegate?,
    private val onUpdateIsRefreshing: (Boolean) -> Unit
) : (StoryEvent) -> Unit {
    override fun invoke(event: StoryEvent) {
        if (event is FetchStoriesComplete) {
            delegate?.onDataLoadComplete(event.success, event.error, event.dataCount)
            onUpdateIsRefreshing(false)
        } else if (event == LoadingEvent) {
            delegate?.onDataLoadStarted()
            onUpdateIsRefreshing(true)
        }
    }
}
