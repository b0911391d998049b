package com.torsano.cliprefactoring.presentation.clip.single

import clip2.ClipModel
import com.torsano.cliprefactoring.presentation.clip.list.MarkClipViewed

/**
 * Same as ClipTapLambda: sends the captured clip's id to onClipSelected.
 */
internal class ClipTapRetryLambda(
    private val onClipSelected: MarkClipViewed,
    private val clipItem: ClipModel
) : () -> Unit {
    override fun invoke() {
        onClipSelected(clipItem.id)
    }
}
