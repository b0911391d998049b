/*
 * Adapts a plain OnStartReordering handler into a suspending function that calls it at once, never
 * suspending.
 */
package com.torsano.data

import events.OnStartReordering

internal class ItemEventCollectorSuspend(
    private val action: (OnStartReordering) -> Unit
) : suspend (OnStartReordering) -> Unit {
    override suspend fun invoke(item: OnStartReordering) {
        action(item)
    }
}
