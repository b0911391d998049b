/*
 * On true, records a tracking event for the current page and story, then releases the event sink
 * player; false only stores the flag.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.PageController
import player.PlaybackSource
import customviews.StoryPlayer

class ReportPlaybackEvent(val owner: PageController, val eventSink: StoryPlayer) : suspend (Boolean) -> Unit {
    var isVisible: Boolean = false

    override suspend fun invoke(p1: Boolean) {
        this.isVisible = p1
        if (isVisible) {
            // Duration is multiplied by 1000 before reporting, so a page duration of 5 is sent as
            // 5000, alongside the page uri and uiState.
            owner.viewStateLazy.value.trackEvent(
                owner.page,
                owner.story,
                mapOf("duration" to owner.page.duration * 1000L, "url" to owner.page.uri, "timerFlow" to owner.uiState),
                owner.extras,
            )
            eventSink.releaseDefault(source = PlaybackSource)
        }
    }
}
