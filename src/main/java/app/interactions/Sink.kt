package app.interactions

import com.torsano.domain.entities.StorytellerUserActivity

/**
 * Receiver of story analytics use cases, handed to the interaction trackers.
 */
interface Sink {
    fun report(activity: StorytellerUserActivity)
}
