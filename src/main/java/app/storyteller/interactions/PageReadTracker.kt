/*
 * Marks a page as read in three steps: it logs the page and story ids, adds the page id to the
 * shared in-memory status store, and raises the interaction session's page count by one. Both
 * shared objects are reached through their holders, and each must hold the concrete class it is
 * cast to.
 */
package app.storyteller.interactions

import com.torsano.domain.entities.InteractionSession
import com.torsano.domain.entities.pages.Page
import logging.LoggingService
import interactionservice.InteractionServiceImpl
import app.stories.InMemoryUserStatusStore

class PageReadTracker(
    val interactionHolder: InteractionServiceHolder,
    val loggingService: LoggingService,
    val statusHolder: ShareStatusHolder
) {
    fun markPageAsRead(page: Page) {
        val tag = PageReadTracker::class.java.simpleName
        loggingService.info("$tag: markPageAsRead, pageId = ${page.id}, storyId = ${page.storyId}", "Fablecraft")

        // If the holder carries a different StatusRepository implementation, this cast throws
        // ClassCastException before anything is recorded.
        val statusRepo: InMemoryUserStatusStore = statusHolder.statusRepo as InMemoryUserStatusStore
        statusRepo.addPage(page.id)

        val interactionService: InteractionServiceImpl = interactionHolder.interactionService as InteractionServiceImpl
        val current: InteractionSession = interactionService.session
        // The session is replaced with a modified copy rather than changed in place; for example,
        // pageCount 3 becomes a new session with 4, which is then assigned back.
        val session = current.copy(pageCount = current.pageCount + 1)
        interactionService.session = session
    }
}
