/*
 * Finds the story category whose externalId matches the first requested id, ignoring case. Later
 * ids are never checked, and no match returns null.
 */
package com.torsano.feed

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.stories.Story

object StoryCategoryLookup {
    fun findCategory(story: Story, categories: List<String>?):StorytellerCategory?{
        val categoryId = categories?.firstOrNull()
        return story.categories.firstOrNull { it.externalId.equals(categoryId, ignoreCase = true) }
    }
}
