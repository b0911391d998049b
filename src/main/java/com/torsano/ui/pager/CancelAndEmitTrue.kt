/*
 * Cancels the view model's coroutine scope, then sets its isLoading state to true.
 */
package com.torsano.ui.pager

import kotlinx.coroutines.cancel
import app.pager.StoryViewModel

class CancelAndEmitTrue(
    private val pagerState: StoryViewModel
) {
    suspend fun emit() {
        pagerState.scope.cancel()
        pagerState.isLoading.value = true
    }
}
