package com.torsano.data.interactions.daemons

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import interactions.InteractionsDaemon
import okhttp3.Request

/**
 * Sends queued tracking pixel requests while the daemon is running.
 *
 */
internal class TrackingPixelLoop(
    private val receiver: InteractionsDaemon,
) : () -> Unit {
    /**
     * Runs until sendingFlag is cleared; the flag is checked only between requests.
     */
    override fun invoke() {
        while (receiver.sendingFlag.get()) {
            // A failed request is logged and dropped; the pixel is not re-queued.
            try {
                // Take() will block until there is something to
                // take in queue
                receiver.pixelSender.awaitRunning()

                // take() blocks until a pixel is queued.
                val trackingUrl = receiver.trackingPixels.take().trackingPixelUrl

                val request = Request.Builder().url(trackingUrl).get().build()
                val call = receiver.okHttpClient.newCall(request)
                FirebasePerfOkHttpClient.execute(call).close()
            } catch (e: Exception) {
                receiver.logger.logThrowable(
                    "tracking pixel request failed",
                    "InteractionsDaemon",
                    e,
                )
            }
        }
    }
}
