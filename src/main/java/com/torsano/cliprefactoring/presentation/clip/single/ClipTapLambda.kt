/*
 * A no-argument callback that reports the stored clip's id to the selection handler.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import clip2.ClipModel

internal class ClipTapLambda(
    private val onClipSelected: (String) -> Unit,
    private val clipItem: ClipModel
) : () -> Unit {
    override fun invoke() {
        onClipSelected(clipItem.id)
    }
}
