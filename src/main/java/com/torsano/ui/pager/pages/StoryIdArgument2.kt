/*
 * Returns the story id string from the fragment's arguments and throws IllegalArgumentException
 * when it is absent or null.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPageFragment

class StoryIdArgument2(private val fragment: StoryPageFragment) : () -> String {
    override fun invoke(): String {
        return fragment.requireArguments().getString("ARG_STORY_ID")
            ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
    }
}
