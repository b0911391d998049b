/*
 * Opens the clip on the pager's current page, unless auto-open is skipped or the loading or
 * refreshing flags are set when the call is made.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import clip2.BraneTraModel

internal class AutoOpenCurrentClip(
    private val skipAutoOpen: Boolean,
    private val onOpen: (String) -> Unit,
    private val clips: BraneTraModel,
    private val pagerState: PagerState,
    private val isLoadingState: MutableState<Boolean>,
    private val isRefreshingState: MutableState<Boolean>,
) {
    suspend fun autoOpen() {
        if (!skipAutoOpen && !isLoadingState.value && !isRefreshingState.value) {
            // The current page number is used directly as the index into the clip list.
            val clip = clips.clips[pagerState.currentPage]
            onOpen(clip.id)
        }
    }
}
