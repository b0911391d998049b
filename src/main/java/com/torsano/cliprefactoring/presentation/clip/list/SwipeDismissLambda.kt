/*
 * Checks the key type first, so canDismiss runs only for a ClipKeyType. When canDismiss also
 * returns true and enabled is set, it reports OpenedReason.SWIPE, then calls onDismissed.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import clip2.ClipKey
import clip2.ClipKeyType
import com.torsano.domain.entities.OpenedReason

class SwipeDismissLambda(
    private val loadState: ClipKey,
    private val canDismiss: () -> Boolean,
    private val enabled: Boolean,
    private val onOpen: ReloadOnReasonHandler,
    private val onDismissed: () -> Unit
) {

    suspend operator fun invoke() {
        if (loadState.type is ClipKeyType &&
            canDismiss() &&
            enabled
        ) {
            onOpen(OpenedReason.SWIPE)
            onDismissed()
        }
    }
}
