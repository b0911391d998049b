/*
 * Closes a data scope after a delay: it logs, stops the data source's reload and child jobs, then
 * removes the scope from the manager.
 */
package com.torsano.data

import app.ads2.ScopeEntry
import app.ads2.ScopeManager
import app.ads2.StorytellerDataSource as StoriesDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ScopeCloseTask(
    private val manager: ScopeManager,
    private val handle: ScopeEntry,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits seven seconds; if this coroutine is cancelled meanwhile, nothing below runs and
        // the scope stays registered.
        delay(7000L)
        manager.logger.info("StorytellerScopeManager: closing scope ${handle.scope}", TAG)

        val dataSource =
            handle.scopeInstance.apiService.get() as StoriesDataSource
        dataSource.reloadJob.cancel(null)
        // Cancels only the children of the scope's Job, not the Job itself.
        dataSource.dataSourceScope.value.coroutineContext[Job]?.children
            ?.forEach { it.cancel(null) }

        manager.scopes.remove(handle.scope)
    }

    private companion object {
        private const val TAG = "Storyteller"
    }
}
