package com.torsano.cliprefactoring.presentation.clip.tabs

import events.ClipListEvent
import app.audio.ClipListParams
import kotlinx.coroutines.CoroutineScope

// Suspend block that emits the clip list event when launched in a coroutine scope.
internal class EmitSecondEvent(private val eventFlow: ClipListParams) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends the caller until emit completes, unlike LaunchEmitEvent, which launches a separate
     * coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        eventFlow.events.emit(ClipListEvent)
    }

}
