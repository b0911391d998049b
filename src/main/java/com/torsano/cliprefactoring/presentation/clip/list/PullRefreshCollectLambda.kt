/*
 * Reports a pull-to-refresh through onOpen first, because the collect that follows suspends while
 * it lasts. It then collects store events into a StateCollector over onCollected and 2.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.audio.ClipListParams
import com.torsano.domain.entities.OpenedReason
import uistate.StateCollector

class PullRefreshCollectLambda(
    private val onOpen: ReloadOnReasonHandler,
    private val clipsStore: ClipListParams,
    private val onCollected: () -> Unit
) {

    suspend operator fun invoke() {
        onOpen(OpenedReason.PULL_TO_REFRESH)
        clipsStore.events.collect(StateCollector(onCollected, 2))
    }
}
