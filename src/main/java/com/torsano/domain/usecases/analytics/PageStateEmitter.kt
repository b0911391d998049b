/*
 * Replaces the view model's current page state with the current story, the requested page and its
 * opened reason.
 */
package com.torsano.domain.usecases.analytics

import app.interactions.PageState
import app.interactions.StoriesViewModel
import app.ads2.PageChangeRequest

class PageStateEmitter(private val state: StoriesViewModel) {

    suspend fun emit(request: PageChangeRequest) {
        // Nothing happens when pageFlow is null.
        state.pageFlow?.value =
            PageState(state.getCurrentStory(), request.page, request.openedReason)
    }
}
