/*
 * Lays out the clips as a vertical pager whose pages are keyed by clip id and drawn by
 * VerticalPageContent, with one cache, coordinator, tracker and player shared across all pages.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.branetra.BraneTraUiModel
import customviews.StoryPlayer
import ui.state.ClipPlaybackController
import ui.state.ClipPlaybackHolder
import app.timing.TimingListener

@Composable
internal fun BoxScope.TvSurfacePagerContent(
    pager: PagerState,
    clipList: BraneTraUiModel,
    cache: MutableMap<String, ClipPlaybackController>,
    coordinator: ClipPlaybackHolder,
    actions: TimingListener,
    player: StoryPlayer
) {
    // Page count comes from the PagerState, so it must not exceed clipList.clips.size, since both
    // the key mapper and the page content index that list directly.
    VerticalPager(
        state    = pager,
        modifier = Modifier,
        key      = PageClipKeyMapper(clipList)
    ) { pageIndex ->
        VerticalPageContent(
            clipList    = clipList,
            cache       = cache,
            pager       = pager,
            coordinator = coordinator,
            actions     = actions,
            player      = player,
            pageIndex   = pageIndex
        )
    }
}
