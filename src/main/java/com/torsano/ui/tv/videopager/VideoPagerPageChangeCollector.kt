package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import app.branetra.BraneTraUiModel
import kotlinx.coroutines.CoroutineScope

class VideoPagerPageChangeCollector(
 val onPageChanged: (Int) -> Unit,
 val pageItems: BraneTraUiModel,
 val pagerState: PagerState,
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(
    coroutineScope: CoroutineScope
  ) {
    // currentPage must be a valid index into pageItems.clips, or this lookup throws. Each run
    // reports the current page once.
    onPageChanged(pageItems.clips[pagerState.currentPage])
  }
}
