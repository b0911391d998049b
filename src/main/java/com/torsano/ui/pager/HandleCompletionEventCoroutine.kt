/*
 * Passes a page event's enabled flag, page and completion callback on to the view model's
 * showCompletion.
 */
package com.torsano.ui.pager

import app.pager.PageEvent
import app.pager.StoryViewModel
import com.torsano.ui.pager.PageVisibilityEmitter

/**
 * Forwards completion events to the view model.
 */
class HandleCompletionEventCoroutine(private val viewModel: StoryViewModel) : suspend (PageEvent) -> Unit {
    override suspend fun invoke(event: PageEvent) {
        // Events of any other type are ignored.
        if (event is PageVisibilityEmitter) {
            viewModel.showCompletion(event.enabled, page = event.page, onCompletion = event.onCompletion)
        }
    }
}
