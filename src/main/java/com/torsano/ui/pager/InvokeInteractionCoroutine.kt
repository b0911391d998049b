/*
 * Saves the user's status through a holder built from the global dependency graph's user-status
 * service.
 */
package com.torsano.ui.pager

import app.pager.StoryViewModel
import com.torsano.domain.usecases.interactions.SaveUserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.storyteller.interactions.QuizStatusHolder
import di.DependencyGraph

/**
 * Runs the interaction handler's work on the IO dispatcher.
 */
class InvokeInteractionCoroutine(private val viewModel: StoryViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val handler = QuizStatusHolder(DependencyGraph.getInstance().userStatusService.get())
        // withContext suspends the caller until the save finishes on the IO dispatcher, so callers
        // resume only after it completes.
        withContext(Dispatchers.IO) { SaveUserStatus(handler).save() }
    }
}
