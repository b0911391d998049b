/*
 * A suspend action that ignores its scope and emits one ConditionalEvent, built from the stored
 * condition, id and action, onto the dependency graph's event flow.
 */
package com.torsano

import di.DependencyGraph
import eventbus.ConditionalEvent
import kotlinx.coroutines.CoroutineScope

internal class EmitConditionalEventAction(
    private val condition: Boolean,
    private val id: String,
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = DependencyGraph.getInstance().eventFlow.get()
        events.events.emit(
            ConditionalEvent(
                condition,
                id,
                action
            )
        )
    }
}
