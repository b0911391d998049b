/*
 * Suspending block that ignores its scope and sends one LoadingStarted event to onEvent each time
 * it runs.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.CardEvent
import com.torsano.LoadingStarted
import kotlinx.coroutines.CoroutineScope

internal class SuspendEmitLambda(
    private val onEvent: (CardEvent) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onEvent(LoadingStarted)
    }
}
