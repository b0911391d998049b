package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import meldedor.ClipViewState

/**
 * Resets the embedded clips UI to the initial page and reloads the embedded clip data.
 */
internal suspend fun resetEmbeddedClips(
    viewState: ClipViewState,
    pagerState: PagerState,
    embeddedClips: StorytellerEmbeddedClipsState?,
) {
    viewState.visibilityState.value = true
    // This suspends, so reloadData runs only after the scroll finishes and is skipped if cancelled
    // first.
    pagerState.scrollToPage(0)
    embeddedClips?.reloadData()
}
