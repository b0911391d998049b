package com.torsano.cliprefactoring.presentation.clip.tabs

import app.clip.viewmodel2.ClipTabsState
import com.torsano.LoadingError
import kotlinx.coroutines.CoroutineScope

/**
 * Forwards the error from tab state to the listener when it is present.
 *
 * @param state current tab state.
 * @param onError error listener.
 */
internal class ErrorForwardingEffect(
    private val state: ClipTabsState,
    private val onError: (LoadingError) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null state.error sends nothing; otherwise the raw error is wrapped in LoadingError before
     * it reaches onError.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        state.error?.let { error ->
            onError(LoadingError(error))
        }
    }
}
