/*
 * Adapts a reload callback that takes a reason into a no-argument callback, and always passes
 * OpenedReason.PULL_TO_REFRESH.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.entities.OpenedReason

class PullToRefreshHandler(
    private val reloadHandler: (OpenedReason) -> Unit
) : () -> Unit {
    override fun invoke() {
        reloadHandler.invoke(OpenedReason.PULL_TO_REFRESH)
    }
}
