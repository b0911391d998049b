/*
 * Reads the StorySelection stored under ARG_STORY_PARCEL from the fragment's arguments;
 * requireArguments throws if none were set.
 */
package com.torsano.ui.search

import app.util.ViewFinder

class StoryParcelGetter(private val fragment: SearchFragment) : Function0<StorySelection?> {
    override fun invoke(): StorySelection? {
        val args = fragment.requireArguments()
        return ViewFinder.getParcelableCompat(args, "ARG_STORY_PARCEL", StorySelection::class.java)
    }
}
