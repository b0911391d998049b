package com.torsano.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * RepeatOnLifecycleRoutine - Lifecycle-aware repeat routine
 *
 * **Purpose:**
 * Wraps lifecycle-aware block execution from LifecycleOwner.
 */
suspend fun RepeatOnLifecycleRoutine(
    owner: LifecycleOwner,
    minState: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
) {
    // Suspends until the owner is destroyed. The block restarts each time minState is reached and
    // is cancelled when the state drops below it.
    owner.repeatOnLifecycle(minState, block = block)
}
