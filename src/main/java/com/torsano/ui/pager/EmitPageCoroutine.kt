package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import app.pager.StoryFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the page to the fragment's page events.
 */
class EmitPageCoroutine(private val fragment: StoryFragment, private val page: Page) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // emit may suspend the caller. The scope parameter is not used.
        fragment.pageEvents.emit(page)
    }
}
