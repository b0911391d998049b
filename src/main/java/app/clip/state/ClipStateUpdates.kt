/*
 * Atomically replaces only the actions of a ClipState flow and copies every other field unchanged.
 */
package app.clip.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal inline fun MutableStateFlow<ClipState>.updateState(
    crossinline block: ClipActionsScope.() -> ClipActionsScope,
) {
    // Under contention, update may run the block more than once, so it should have no side
    // effects.
    this.update {
        it.copy(actions = it.actions.block())
    }
}
