package app.interactions

import app.ads2.StoryScope
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.settings.entities.ActionType
import storyteller.prefs.StorytellerDependencies
import interactions.InteractionsDaemon
import interactionservice.InteractionService
import app.interactions.UserActivityReporterImpl
import com.torsano.domain.entities.StorytellerUserActivity

/**
 * Extends UserActivityReporterImpl and implements ClipInteractionContract. Its filterShareUrl mirrors the
 * one in ClipActivityTracker but takes a domain Clip.
 */
internal class ClipInteractionsController(
    internal val scope: StoryScope,
    private val pageTypeMapper: BraneTraTypes,
    userService: StorytellerDependencies,
    interactionService: InteractionService,
    interactionsDaemonController: InteractionsDaemon,
) : UserActivityReporterImpl(interactionService, userService, interactionsDaemonController), ClipInteractionContract {

    companion object {
        /** Returns [url] unless the clip's primary action is SHARE, in which case returns null. */
        private fun filterShareUrl(url: String?, clip: Clip): String? =
            if (url != null && clip.primaryAction?.type == ActionType.SHARE) null else url

        /** The action url as the clip activities report it: none for a SHARE action. */
        fun resolveActionUrl(url: String?, clip: Clip): String? = filterShareUrl(url, clip)
    }

    /** The feed names of the clip page types. */
    val braneTraTypes get() = pageTypeMapper

    fun actionUrl(url: String?, clip: Clip): String? = filterShareUrl(url, clip)

    fun track(activity: StorytellerUserActivity) = report(activity)
}
