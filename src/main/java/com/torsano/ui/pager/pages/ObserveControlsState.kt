/*
 * Stores the latest content state and, when it isn't null, syncs the player's playing state.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPagerViewModel
import customviews.ContentState

class ObserveControlsState(val owner: StoryPagerViewModel) : suspend (Boolean, ContentState?) -> Unit {
    var state: ContentState? = null

    override suspend fun invoke(p1: Boolean, p2: ContentState?) {
        this.state = p2

        if (p2 == null) return

        // The Boolean argument is unused; playing comes from controlsFlow's current value, without
        // updating the notification.
        owner.storytellerPlayer.setPlaying(owner.controlsFlow.value, updateNotification = false)
    }
}
