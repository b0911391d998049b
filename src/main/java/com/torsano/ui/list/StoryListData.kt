/*
 * Wraps a list of stories in a value type whose equality and hash depend only on that list, and
 * supplies shared empty and placeholder instances.
 */
package com.torsano.ui.list

import com.torsano.R
import com.torsano.domain.entities.stories.Story
import di.DependencyGraph

class StoryListData (val stories: List<Story>) {
    companion object {
        /** A list with no stories. */
        val EMPTY = StoryListData(emptyList())

        /**
         * Built when the class is first initialized, so the dependency graph's context must be
         * ready by then; the placeholder count comes from an integer resource.
         */
        val placeholder = StoryListData(
            Story.placeholders(
                DependencyGraph.getInstance().context.resources.getInteger(R.integer.st__story_cells_sl4j)
            )
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryListData) return false

        return stories == other.stories
    }

    override fun hashCode(): Int {
        var result = stories.hashCode()
        result *= 31
        return result
    }

    override fun toString(): String {
        val shouldKeepScrollPosition = false

        return "StoryListData(stories=$stories, shouldKeepScrollPosition=$shouldKeepScrollPosition)"
    }
}
