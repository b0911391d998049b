/*
 * Releases the story player with the UnitInstance event on every call.
 */
package com.torsano.ui.pager.pages

import customviews.StoryPlayer
import customviews.UnitInstance

internal class EventSender(private val owner: StoryPlayer) {

    suspend operator fun invoke(flag: Boolean) {
        owner.release(event = UnitInstance)
    }
}
