package com.torsano.ui.search

import compat.getParcelableExtraCompat

internal class StoryParcelArgProvider(private val activity: SearchActivity) : () -> StorySelection? {

    /**
     * May return null; callers must handle a missing story parcel.
     */
    override fun invoke(): StorySelection? {
        val intent = activity.intent
        return getParcelableExtraCompat(intent, "ARG_STORY_PARCEL", StorySelection::class.java)
    }
}
