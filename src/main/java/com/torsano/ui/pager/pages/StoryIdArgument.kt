package com.torsano.ui.pager.pages

import app.pager.flow.NativeAdFragment

/**
 * Extracts "ARG_STORY_ID" from the fragment's arguments bundle.
 * Throws IAE if missing.
 */
class StoryIdArgument(private val fragment: NativeAdFragment) : () -> String {
    /**
     * requireArguments throws IllegalStateException when no bundle is set, before the missing-key
     * check.
     */
    override fun invoke(): String =
        fragment.requireArguments().getString("ARG_STORY_ID")
            ?: throw IllegalArgumentException("Bundle missing required extra: [storyId] ARG_STORY_ID")
}
