/*
 * A callback that resets image visibility and pending state for ad clips on image pages. Unlike
 * ImageLoadAction, it takes no scope and restarts no progress.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import clip2.ClipModel
import com.torsano.remote.dtos.PageType
import clipcard.ClipCard

internal class ImageTypeCheckAction(
    private val clip: ClipModel,
    private val imageVisible: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // All other clips are ignored.
        if (clip.isAd && clip.pageType == PageType.IMAGE) {
            ClipCard.resetImageVisibility(
                imageVisible = imageVisible,
                pendingState = pendingState,
            )
        }
    }
}
