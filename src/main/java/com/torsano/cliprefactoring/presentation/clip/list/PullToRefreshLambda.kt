/*
 * A no-argument callback that reports OpenedReason.PULL_TO_REFRESH to onOpen each time it runs.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.entities.OpenedReason

class PullToRefreshLambda(
    private val onOpen: (OpenedReason) -> Unit
) : Function0<Unit> {

    override fun invoke() { onOpen(OpenedReason.PULL_TO_REFRESH) }

}
