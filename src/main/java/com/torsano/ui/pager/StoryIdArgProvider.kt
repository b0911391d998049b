/*
 * Reads the required story id from the fragment's arguments, throwing IllegalArgumentException
 * when the ARG_STORY_ID string is missing.
 */
package com.torsano.ui.pager

import app.pager.StoryFragment

class StoryIdArgProvider(private val fragment: StoryFragment) : () -> String {
    override fun invoke(): String {
        val bundle = fragment.requireArguments()
        return bundle.getString("ARG_STORY_ID")
            ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
    }
}
