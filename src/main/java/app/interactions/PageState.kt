package app.interactions

import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

/**
 * The page the player shows, the story it belongs to and why it was opened. Once the story's
 * dismissal is tracked the state is closed: later player events track nothing more for it.
 */
data class PageState(
    val story: Story,
    val page: Page,
    val openedReason: OpenedReason?,
) {
    var wasTracked: Boolean = false

    val isClosed: Boolean
        get() = wasTracked
}
