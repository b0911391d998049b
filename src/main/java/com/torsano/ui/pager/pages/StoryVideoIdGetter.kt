/*
 * Fetches the story id from the video page fragment's arguments on each call; no bundle raises
 * IllegalStateException, and no id raises IllegalArgumentException.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryVideoPageFragment

class StoryVideoIdGetter(private val fragment: StoryVideoPageFragment) : () -> String {
    override operator fun invoke(): String {
        val arguments = fragment.requireArguments()
        val extraName = "ARG_STORY_ID"
        return arguments.getString(extraName) ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] $extraName")
    }
}
