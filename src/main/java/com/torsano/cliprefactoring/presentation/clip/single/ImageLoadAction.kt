/*
 * A callback that restarts image progress in the given scope, but only when the clip is an ad
 * shown as an image page.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import clip2.ClipModel
import com.torsano.remote.dtos.PageType
import clipcard.ClipCard
import kotlinx.coroutines.CoroutineScope

internal class ImageLoadAction(
    private val clip: ClipModel,
    private val scope: CoroutineScope,
    private val imageVisible: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Both conditions must hold, so a video ad or a non-ad image page leaves the states
        // untouched.
        if (clip.isAd && clip.pageType == PageType.IMAGE) {
            ClipCard.restartImageProgress(
                scope = scope,
                imageVisible = imageVisible,
                pendingState = pendingState,
            )
        }
    }
}
