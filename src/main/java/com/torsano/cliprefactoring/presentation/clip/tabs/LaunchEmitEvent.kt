/*
 * Zero-argument callback that launches a coroutine in the given scope to emit ClipListEvent on the
 * params' events flow, returning without waiting for it.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import events.ClipListEvent
import app.audio.ClipListParams
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import app.services.StorytellerCoroutineScope

internal class LaunchEmitEvent(private val scope: StorytellerCoroutineScope, private val eventFlow: ClipListParams) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        scope.launch {
            eventFlow.events.emit(ClipListEvent)
        }
    }

}
