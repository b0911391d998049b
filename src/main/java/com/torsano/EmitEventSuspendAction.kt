/*
 * A suspend action that ignores its scope and emits a single EmptyEvent onto the app container's
 * event flow.
 */
package com.torsano

import di.AppContainer
import eventbus.EmptyEvent
import kotlinx.coroutines.CoroutineScope

internal object EmitEventSuspendAction : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = AppContainer.instance().eventFlow.get()
        events.events.emit(EmptyEvent)
    }
}
