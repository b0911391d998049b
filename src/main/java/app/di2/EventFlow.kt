package app.di2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class EventFlow(val coroutineScope: CoroutineScope) {
    companion object {
        /**
         * Extra buffer capacity of [events]; once it is full the oldest events are dropped.
         */
        private const val MAX_ACCEPTED_ERRONEOUS_EVENTS = 64
    }

    /**
     * With replay 0, late subscribers get no past events. Because overflow drops the oldest event,
     * emit never suspends.
     */
    val events = MutableSharedFlow<StoryEvent>(
        replay = 0,
        extraBufferCapacity = MAX_ACCEPTED_ERRONEOUS_EVENTS,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}
