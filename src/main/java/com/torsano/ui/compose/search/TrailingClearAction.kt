package com.torsano.ui.compose.search

import androidx.compose.runtime.MutableState

/**
 * Represents an action to invoke a clear operation triggered by a user interaction.
 * When invoked, this class executes the provided action stored in the `clearActionState`,
 * if it is not null.
 *
 * @constructor Creates an instance of `TrailingClearAction` with the specified clear action state.
 * @param clearActionState A mutable state holding a nullable lambda that performs the clear operation.
 *        The lambda is only executed if this state is not null.
 */
internal class TrailingClearAction(
    private val clearActionState: MutableState<(() -> Unit)?>,
) {
    /**
     * Reads the state on each call, so replacing the lambda takes effect on the next click; null
     * does nothing.
     */
    operator fun invoke() = clearActionState.value?.invoke()

}
