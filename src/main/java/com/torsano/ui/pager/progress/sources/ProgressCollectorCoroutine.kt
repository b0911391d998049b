/*
 * Counts time from the tracker's ticker channel: each loop pass takes one tick, and elapsedTime
 * grows by intervalMs only while isPaused is true.
 */
package com.torsano.ui.pager.progress.sources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import storyteller.progress.StoryProgressTracker

class ProgressCollectorCoroutine(
    private val tracker: StoryProgressTracker
) {
    // Waits for a resume signal while stopped; otherwise advances the elapsed time once per frame.
    suspend fun CoroutineScope.collect() {
        while (true) {
            if (!tracker.isPaused) {
                tracker.tickerChannel.receive()
                continue
            }
            tracker.tickerChannel.receive()
            // Throws if the coroutine was cancelled, which is the only way out of this endless
            // loop.
            ensureActive()
            // isPaused is read again because it can change during the suspended receive; such a
            // tick is taken without counting.
            if (tracker.isPaused) {
                val action = tracker.elapsedTime
                val interval = tracker.intervalMs
                tracker.elapsedTime = action + interval
                tracker.tickAction?.invoke(tracker.elapsedTime, tracker.durationTime)
            }
        }
    }
}
