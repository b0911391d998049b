package com.torsano.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/** Runs block each time owner reaches state, until owner is destroyed (RepeatOnLifecycleRoutine). */
class LifecycleStateTask(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val block: suspend CoroutineScope.() -> Unit,
    completion: Any? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RepeatOnLifecycleRoutine(owner, state, block)
}
