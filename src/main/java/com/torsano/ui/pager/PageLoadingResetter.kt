/*
 * Clears the view model's loading flag whenever invoked, whatever page is passed.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import app.pager.StoryViewModel

internal class PageLoadingResetter(private val owner: StoryViewModel) : suspend (Page) -> Unit {
    override suspend fun invoke(page: Page) {
        owner.isLoadingFlow.value = false
    }
}
