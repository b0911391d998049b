/*
 * Suspends while the clip store's events are collected into a MultiCollector built from
 * onCollected and the count 6.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.audio.ClipListParams
import app.timing.MultiCollector

class ClipFlowCollectLambda(
    private val clipsStore: ClipListParams,
    private val onCollected: ReloadOnReasonHandler
) {

    suspend operator fun invoke() {
        clipsStore.events.collect(MultiCollector(onCollected, 6))
    }
}
