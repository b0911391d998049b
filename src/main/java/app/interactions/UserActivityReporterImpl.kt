package app.interactions

import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserActivity
import interactions.InteractionsDaemon
import interactionservice.InteractionService
import interactionservice.InteractionServiceImpl
import storyteller.prefs.StorytellerDependencies

/**
 * Reports the user's activity: the integrating app's delegate hears of each one while user
 * activity events are enabled, and each is queued for the InteractionsDaemon to send.
 */
open class UserActivityReporterImpl(
    private val interactionService: InteractionService,
    userService: StorytellerDependencies,
    interactionsDaemon: InteractionsDaemon,
) : Sink {
    override fun report(activity: StorytellerUserActivity) {
        if (Storyteller.enabledOnUserActivityOccurred.get()) {
            Storyteller.getStorytellerDelegate()?.onUserActivityOccurred(activity.type, activity)
        }
        (interactionService as InteractionServiceImpl).activityDeque.add(activity)
    }
}
