/*
 * Event carrying a story fetch's success flag, not-found error and item count.
 */
package app.di2

import com.torsano.domain.entities.StorytellerError

data class FetchStoriesComplete(
    val success: Boolean,
    val error: StorytellerError.ContentNotFoundError?,
    val dataCount: Int
) : StoryEvent
