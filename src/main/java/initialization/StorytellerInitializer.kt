package initialization

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import logging.LoggingService

/**
 * Holds what Storyteller.initialize needs to time its start: the lifecycle it waits on (at least
 * STARTED) and the initialization scheduled by the last call, which a newer call cancels.
 */
class StorytellerInitializer(val lifecycleOwner: LifecycleOwner, val loggingService: LoggingService) {
    var initJob: Job? = null
}
