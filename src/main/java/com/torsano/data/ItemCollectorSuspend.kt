/*
 * Adapts a plain OnHideFollowable handler into a suspending function that calls it directly,
 * without suspending.
 */
package com.torsano.data

import events.OnHideFollowable

internal class ItemCollectorSuspend(
    private val action: (OnHideFollowable) -> Unit
) : suspend (OnHideFollowable) -> Unit {
    override suspend fun invoke(item: OnHideFollowable) {
        action(item)
    }
}
