package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import app.clip.viewmodel2.ClipTabsState

// True for a non-ad clip with a category while the pager is not being scrolled.
class IsScrollable internal constructor(
    private val pagerState: PagerState,
    private val stateHolder: MutableState<ClipTabsState>
) : () -> Boolean {
    /**
     * With no current clip, the first check is false, so the whole result is false.
     */
    override operator fun invoke() = stateHolder.value.currentClip?.let { !it.isAd } == true && stateHolder.value.currentClip?.clipCategory != null && !pagerState.isScrollInProgress
}
