package trackingpixel

import android.content.Context
import app.logging2.Logger2
import com.torsano.remote.ads.TrackingPixel
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fires an ad tracking pixel: a plain GET of its URL, on the calling thread (InteractionsDaemon's
 * pixel thread). A pixel without a URL is skipped; a failed request is logged and dropped.
 */
class TrackingPixelSender(context: Context, private val loggingService: Logger2) {
    fun fire(pixel: TrackingPixel) {
        val url = pixel.value ?: return
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.responseCode
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            loggingService.error("tracking pixel $url failed", "TrackingPixelSender", e)
        }
    }
}
