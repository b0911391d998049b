/*
 * Two daemon threads drain queues owned by the interaction service. User activities are gathered
 * into batches and published through the authorized API, and tracking pixels are fired one by one
 * through TrackingPixelSender. Both threads are built unstarted and run only after start(). A
 * Thread can be started once, so a second start() throws IllegalThreadStateException. The batch
 * list, flush time and sending flag are used only by the activity thread.
 */
package interactions

import android.content.Context
import apiservice.AuthorizedApiService
import app.logging.ConditionalLogger
import app.logging2.Logger2
import com.torsano.domain.entities.StorytellerUserActivity
import interactionservice.InteractionService
import interactionservice.InteractionServiceImpl
import java.util.concurrent.BlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import kotlin.concurrent.thread
import trackingpixel.TrackingPixelSender

class InteractionsDaemon(
    interactionService: InteractionService,
    private val authorizedApiService: AuthorizedApiService,
    private val okHttpClient: OkHttpClient,
    loggingService: Logger2,
    context: Context
) {

    private var lastFlushTime = 0L
    private val logger = ConditionalLogger(loggingService) { false }

    /**
     * The cast throws ClassCastException for any other InteractionService implementation, and the
     * next line reads trackingPixelDeque through the smart-cast type.
     */
    private val userActivities = (interactionService as InteractionServiceImpl).activityDeque
    private val trackingPixels = interactionService.trackingPixelDeque

    /**
     * Priority 10 is Thread.MAX_PRIORITY, and as daemon threads neither loop keeps the process
     * alive.
     */
    private val userActivityDaemon = thread(start = false, isDaemon = true, block = ::userActivityDaemonLoop).apply {
        name = "userActivityDaemon"
        priority = 10
    }
    private val trackingPixelDaemon =
        thread(start = false, isDaemon = true, block = ::trackingActivityDaemonLoop).apply { name = "trackingPixelDaemon" }
    private val sendingFlag = AtomicBoolean(false);
    private val pendingActivities: ArrayList<StorytellerUserActivity> =
        ArrayList(MAX_ACTIVITIES_PER_BATCH)

    private val pixelSender: TrackingPixelSender = TrackingPixelSender(context, loggingService)

    private companion object {
        private const val BATCHING_POLLING_PERIOD_MS = 10L
        private const val MAX_ACTIVITY_BATCHING_MS = 1000L
        private const val DEAD_LETTER_POLLING_PERIOD_MS = 1000 * 60 * 15L
        private const val MAX_ACTIVITIES_PER_BATCH = 100
        private const val DaemonTag = "InteractionsDaemon"
    }

    /**
     * Each pass waits at most 10 ms for one activity, so the time check still runs while the queue
     * is idle. A batch is sent when it reaches 100 items, or when it is non-empty and more than
     * 1000 ms have passed since the last send. Because lastFlushTime starts at 0, the first
     * activity is sent on its own at once. After a send at time t, activities wait until after
     * t+1000 unless 100 build up first.
     */
    private fun userActivityDaemonLoop() {
        while (true) {
            userActivities.firstNonNullIn(BATCHING_POLLING_PERIOD_MS, TimeUnit.MILLISECONDS)
                ?.also { activity -> pendingActivities.add(activity) }
            if (pendingActivities.size >= MAX_ACTIVITIES_PER_BATCH) {
                // If the flag is already set, the pass is skipped and the batch stays pending.
                if (!sendingFlag.compareAndSet(false, true)) continue
                sendActivities(pendingActivities)
                pendingActivities.clear()
                sendingFlag.compareAndSet(true, false)
            } else if (pendingActivities.isNotEmpty() &&
                System.currentTimeMillis() - lastFlushTime > MAX_ACTIVITY_BATCHING_MS
            ) {
                if (!sendingFlag.compareAndSet(false, true)) continue
                sendActivities(pendingActivities)
                // Prepare for next batch regardless
                pendingActivities.clear()
                sendingFlag.compareAndSet(true, false)
            }
        }
    }

    private fun sendActivities(activities: ArrayList<StorytellerUserActivity>) {

        logger.logMessage("Sending ${activities.size} activities", tag = DaemonTag)
        for (activity in activities) {
            logger.logMessage("${activity.type}", tag = DaemonTag)
        }

        // Synchronous request
        authorizedApiService.publishActivities(activities).execute()
        // This is set only after execute() returns without throwing, so the 1000 ms window counts
        // from the end of the blocking request.
        lastFlushTime = System.currentTimeMillis()
    }

    /**
     * Pixels are taken from the head in queue order. On a 15-minute timeout (900000 ms) the loop
     * only logs and waits again.
     */
    private fun trackingActivityDaemonLoop() {
        while (true) {
            trackingPixels
                .firstNonNullIn(timeout = DEAD_LETTER_POLLING_PERIOD_MS, unit = TimeUnit.MILLISECONDS)
                ?.also { logger.logMessage("Sending ${it}", "InteractionsDaemon"); pixelSender.fire(it) }
                ?: run {
                    logger.logMessage(
                        "Attempt getting tracking pixels timed out after ${DEAD_LETTER_POLLING_PERIOD_MS}ms",
                        tag = DaemonTag
                    )
                }
        }
    }

    fun start() {
        logger.logMessage("Starting interactions daemon threads", tag = DaemonTag)
        trackingPixelDaemon.start()
        userActivityDaemon.start()
    }

}

/**
 * With a timeout, pollFirst returns null when nothing arrives in time, and the element or null is
 * returned unchanged.
 */
private fun <T : Any> BlockingDeque<T>.firstNonNullIn(
    timeout: Long,
    unit: TimeUnit
): T? {
    return when (val event = pollFirst(timeout, unit)) {
        null -> null
        else -> event
    }
}
