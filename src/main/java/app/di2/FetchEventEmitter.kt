/*
 * Wraps fetch results into FetchStoriesComplete events on an unbuffered shared flow, so each emit
 * suspends until current collectors take the event.
 */
package app.di2

import com.torsano.domain.entities.StorytellerError
import kotlinx.coroutines.flow.MutableSharedFlow

class FetchEventEmitter {
    val events = MutableSharedFlow<StoryEvent>()

    suspend fun emitFetchStoriesComplete(
        success: Boolean,
        error: StorytellerError.ContentNotFoundError?,
        dataCount: Int
    ) {
        events.emit(FetchStoriesComplete(success, error, dataCount))
    }
}
