/*
 * When invoked, sends the clip's primary action, re-stamped with this clip's id, to the callback;
 * a clip without a primary action sends nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import clip2.ClipModel
import com.torsano.domain.entities.Action

class ActionDispatcher(
    private val clip: ClipModel,
    private val onAction: (Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        clip.primaryAction?.let {
            val action = it.copy(clipId = clip.id)
            onAction(action)
        }
    }
}
