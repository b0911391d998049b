/*
 * Reads the required story id from the fragment's arguments, and a missing or null entry raises
 * IllegalArgumentException.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryEngagementFragment

class StoryIdArgument3(
    private val fragment: StoryEngagementFragment
): () -> String {
    override fun invoke(): String  = fragment.requireArguments().getString("ARG_STORY_ID") ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
}
