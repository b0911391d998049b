package interactionservice

import com.torsano.remote.ads.TrackingPixel
import java.util.concurrent.BlockingDeque

/**
 * Queue of the ad tracking pixels still to be fired; InteractionsDaemon drains it.
 */
interface InteractionService {
    val trackingPixelDeque: BlockingDeque<TrackingPixel>
}
