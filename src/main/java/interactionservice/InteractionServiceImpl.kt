package interactionservice

import com.torsano.domain.entities.InteractionSession
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.ads.TrackingPixel
import java.util.concurrent.BlockingDeque
import java.util.concurrent.LinkedBlockingDeque

/**
 * Holds the user activities waiting to be published and the tracking pixels waiting to be fired,
 * each in arrival order; InteractionsDaemon's threads take from the front.
 */
class InteractionServiceImpl : InteractionService {
    val activityDeque: BlockingDeque<StorytellerUserActivity> = LinkedBlockingDeque()
    override val trackingPixelDeque: BlockingDeque<TrackingPixel> = LinkedBlockingDeque()

    /** The player visit under way: PageReadTracker counts its pages; a new story or user resets it. */
    @Volatile
    var session: InteractionSession = InteractionSession.EMPTY
}
