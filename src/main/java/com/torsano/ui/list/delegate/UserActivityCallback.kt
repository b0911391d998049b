/*
 * Reports user activity on a clip to the Storyteller delegate at most once per clip id, and only
 * while enabledOnUserActivityOccurred is set. The delegate is called outside the lock on
 * BaseCardView.
 */
package com.torsano.ui.list.delegate

import events.InteractionRepoEvent
import events.UserActivityEvent

import com.torsano.Storyteller
import com.torsano.ui.list.BaseCardView

internal class UserActivityCallback(
    private val event: InteractionRepoEvent,
    private val owner: InteractionEventHandlingImpl
) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException if the event is not a UserActivityEvent.
        val clip = (event as UserActivityEvent).clip
        // Each clip's user activity is reported to the delegate only once
        val shouldReport = synchronized(BaseCardView) {
            if (BaseCardView.ids.contains(clip.id) || !Storyteller.enabledOnUserActivityOccurred.get()) {
                false
            } else {
                BaseCardView.addId(clip.id)
                true
            }
        }
        if (shouldReport) {
            Storyteller.storytellerDelegate?.onUserActivityOccurred(clip.type, clip)
        }
    }
}
