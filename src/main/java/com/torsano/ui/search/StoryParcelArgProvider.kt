/*
 * Returns the StorySelection extra from the activity's current intent, read afresh on each call,
 * or null when absent.
 */
package com.torsano.ui.search

import androidx.core.content.IntentCompat

internal class StoryParcelArgProvider(private val activity: SearchActivity) : () -> StorySelection? {

    override fun invoke(): StorySelection? {
        val intent = activity.intent
        return IntentCompat.getParcelableExtra(intent, "ARG_STORY_PARCEL", StorySelection::class.java)
    }
}
