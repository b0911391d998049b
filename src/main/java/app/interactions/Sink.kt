package app.interactions

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.settings.entities.ActionType

/**
 * Receiver of story analytics use cases, handed to the interaction trackers.
 */
interface Sink {
    fun report(activity: StorytellerUserActivity)

    companion object {
        /** The page action's url as reported: none for a share action. */
        fun resolveActionUrl(url: String?, page: Page?): String? =
            if (page?.action?.type == ActionType.SHARE) null else url
    }
}
