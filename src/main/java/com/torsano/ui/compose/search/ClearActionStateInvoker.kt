package com.torsano.ui.compose.search

import androidx.compose.runtime.MutableState

/**
 * Invokes the action defined in the `clearActionState` if it is non-null.
 *
 * This class is responsible for invoking the clear action stored in the `clearActionState`.
 * If the `clearActionState` contains a valid action, it will be executed, otherwise no action is performed.
 *
 * @property clearActionState A mutable state containing an optional lambda function
 *                            that serves as the clear action to be invoked.
 */
internal class ClearActionStateInvoker(
    private val clearActionState: MutableState<(() -> Unit)?>
) {
    operator fun invoke() {
        // Reads the state at call time, so a lambda stored after construction is used; null makes
        // the call do nothing.
        clearActionState.value?.invoke()
    }
}
