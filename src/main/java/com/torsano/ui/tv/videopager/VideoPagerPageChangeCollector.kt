/*
 * Coroutine block that reports the clip at the pager's current page to onPageChanged, once per
 * run; currentPage has to be a valid index into pageItems.clips.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import app.branetra.BraneTraUiModel
import com.torsano.domain.clips.entities.Clip
import kotlinx.coroutines.CoroutineScope

class VideoPagerPageChangeCollector(
 val onPageChanged: (Clip) -> Unit,
 val pageItems: BraneTraUiModel,
 val pagerState: PagerState,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(
    coroutineScope: CoroutineScope
  ) {
    onPageChanged(pageItems.clips[pagerState.currentPage])
  }
}
