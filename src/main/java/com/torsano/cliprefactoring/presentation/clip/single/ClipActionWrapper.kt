/*
 * Passes a clicked action on with its clipId replaced by this clip's id, keeping the index
 * unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import clip2.ClipModel
import com.torsano.domain.entities.Action

internal class ClipActionWrapper(
    private val action: (Int, Action) -> Unit,
    private val clip: ClipModel,
) : (Int, Action) -> Unit {
    override fun invoke(index: Int, clickedAction: Action) {
        action(index, clickedAction.copy(clipId = clip.id))
    }
}
