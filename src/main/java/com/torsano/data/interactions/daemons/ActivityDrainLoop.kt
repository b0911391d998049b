/*
 * Runs a blocking loop that batches the daemon's queued user activities and sends them in groups
 * of up to 100. While the sending flag is set, it waits for the pixel sender to be running. It
 * then sleeps in 500 ms steps until 100 items are queued or 5 seconds have passed since the last
 * flush.
 */
package com.torsano.data.interactions.daemons

import android.util.Log
import interactions.InteractionsDaemon

/**
 * ActivityDrainLoop - the main loop to batch requests together.
 */
internal class ActivityDrainLoop(
    private val receiver: InteractionsDaemon,
) : () -> Unit {
    override fun invoke() {
        while (receiver.sendingFlag.get()) {
            receiver.pixelSender.awaitRunning()

            val timeSinceLastFlush =
                System.currentTimeMillis() - receiver.lastFlushTime
            // For example, 40 queued with 2000 ms elapsed means a nap; 40 queued with 5000 ms
            // elapsed triggers a flush.
            if (receiver.userActivities.size < 100 &&
                timeSinceLastFlush < 5000L
            ) {
                // Not enough to drain. Just wait a bit.
                if (receiver.logger.isEnabled() && receiver.logger.config.verbose) {
                    Log.v(
                        "InteractionsDaemon",
                        "Taking nap 500",
                    )
                }
                Thread.sleep(500L)
                continue
            }

            /**
             * Drain into a list for later batching.
             */
            receiver.pendingActivities.add(receiver.userActivities.take())
            // The pending list was cleared after the last send, so after one take its size is 1
            // and the drain adds at most 99, giving 100 in total.
            if (receiver.logger.isEnabled() && receiver.logger.config.verbose) {
                Log.v(
                    "InteractionsDaemon",
                    "Waking up!!",
                )
            }
            // Grab more items and fill up list
            receiver.userActivities.drainTo(
                receiver.pendingActivities,
                100 - receiver.pendingActivities.size,
            )
            val msg = "Draining ${receiver.pendingActivities.size}"
            if (receiver.logger.isEnabled() && receiver.logger.config.verbose) {
                Log.v(
                    "InteractionsDaemon",
                    msg,
                )
            }

            try {
                receiver.sendActivities(receiver.pendingActivities)
                receiver.pendingActivities.clear()
            } catch (ex: Exception) {
                receiver.logger.logThrowable(
                    "Error when sending activities",
                    "InteractionsDaemon",
                    ex,
                )

                // Put the activities back on the queue for the next time
                receiver.userActivities.addAll(receiver.pendingActivities)
            } finally {
                // This clear also runs after a failure, once the catch has copied the batch back
                // onto the queue. Resetting the flush time restarts the 5 second window either
                // way.
                receiver.pendingActivities.clear()
                receiver.lastFlushTime = System.currentTimeMillis()
            }
        }
    }
}
