package com.torsano.ui.pager

import app.pager.StoryViewModel
import com.torsano.domain.usecases.interactions.SaveUserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/**
 * Runs the interaction handler's work on the IO dispatcher.
 */
class InvokeInteractionCoroutine(private val viewModel: StoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = viewModel.navigationFlow.value
        // Suspends the caller until the work finishes on IO. The handler is read once, at start.
        withContext(Dispatchers.IO, SaveUserStatus(handler, null))
    }
}
