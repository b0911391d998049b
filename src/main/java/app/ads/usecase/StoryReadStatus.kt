/*
 * Pairs a story with whether it is read; equality compares both fields.
 */
package app.ads.usecase

import com.torsano.domain.entities.stories.Story

data class StoryReadStatus(
    val story: Story,
    val isRead: Boolean
)
