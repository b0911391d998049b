package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import clip2.ClipModel
import com.torsano.remote.dtos.PageType
import clipcard.ClipCard
import kotlinx.coroutines.CoroutineScope

internal class ImageLoadAction(
    private val state: ClipModel,
    private val scope: CoroutineScope,
    private val imageRetry: MutableState<Boolean>,
    private val imageState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Uses the same ad-plus-IMAGE guard as ImageTypeCheckAction, so image progress restarts
        // only on ad image pages. Other clips leave both states untouched.
        if (state.isAd && state.pageType == PageType.IMAGE) {
            ClipCard.restartImageProgress(
                scope = scope,
                imageVisible = imageRetry,
                pendingState = imageState,
            )
        }
    }
}
