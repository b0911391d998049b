package com.torsano.ui.common

import kotlinx.coroutines.CoroutineScope

/**
 * ScopedBlockRunner - Coroutine scope block executor
 *
 * **Purpose:**
 * Runs the provided block within the given CoroutineScope.
 */
suspend fun ScopedBlockRunner(
    scope: CoroutineScope,
    block: suspend CoroutineScope.() -> Unit,
) {
    // Runs in the caller's coroutine with scope only as receiver, and launches nothing new.
    scope.block()
}
