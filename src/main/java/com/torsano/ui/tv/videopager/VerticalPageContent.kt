/*
 * Renders one pager page: fetches or creates the clip's playback controller in the shared cache,
 * clears that entry when the page leaves composition, and shows the clip item.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import app.branetra.BraneTraUiModel
import customviews.StoryPlayer
import ui.state.ClipPlaybackController
import ui.state.ClipPlaybackHolder
import app.recommendation.TvClipItem
import app.timing.TimingListener

@Composable
internal fun PagerScope.VerticalPageContent(
    clipList: BraneTraUiModel,
    cache: MutableMap<String, ClipPlaybackController>,
    pager: PagerState,
    coordinator: ClipPlaybackHolder,
    actions: TimingListener,
    player: StoryPlayer,
    pageIndex: Int
) {
    val clip  = clipList.clips[pageIndex]
    // Reuses an existing controller for this id across recompositions; one is built only when the
    // cache has no entry.
    val state = cache.getOrPut(clip.id) {
        ClipPlaybackController(clipList.autoReloadEnabled, player)
    }

    DisposableEffect(clip.id, ClipCacheDisposableEffect(cache, clip))

    // Only the current page is enabled: with currentPage 3, page 3 gets true while neighbouring
    // composed pages get false.
    TvClipItem(
        modifier      = Modifier,
        enabled       = pageIndex == pager.currentPage,
        clip          = clip,
        player        = player,
        tvClipStateHolder = state,
        PageFocusAction(clipList, coordinator, actions)
    )
}
