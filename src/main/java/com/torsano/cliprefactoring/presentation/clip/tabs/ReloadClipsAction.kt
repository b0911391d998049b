/*
 * Wraps the embedded-clip reset in a plain callback that launches it on the given scope. Callers
 * with no coroutine can then trigger the suspending scroll and reload.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import meldedor.ClipViewState
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reloads the current clips in a coroutine.
 */
internal class ReloadClipsAction(
    private val scope: CoroutineScope,
    private val viewState: ClipViewState,
    private val pagerState: PagerState,
    private val embeddedClips: StorytellerEmbeddedClipsState?,
) : () -> Unit {
    override fun invoke() {
        scope.launch { resetEmbeddedClips(viewState, pagerState, embeddedClips) }
    }
}
