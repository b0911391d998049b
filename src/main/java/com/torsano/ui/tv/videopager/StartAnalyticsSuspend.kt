/*
 * Wires a ClipTvAnalyticsServiceImpl to the current model, pager and player, and records the
 * session start. It then starts three tracking coroutines in the service's own scope.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.foundation.pager.PagerState
import app.branetra.BraneTraUiModel
import app.timing.ClipTvAnalyticsServiceImpl
import app.timing.TimingListener
import com.torsano.domain.entities.OpenedReason
import customviews.StoryPlayer as StorytellerPlayer
import kotlinx.coroutines.launch

internal suspend fun startAnalytics(
    viewModel: TimingListener,
    braneTra: BraneTraUiModel,
    pager: PagerState,
    player: StorytellerPlayer
) {
    // Throws ClassCastException for any other TimingListener.
    val analytics = viewModel as ClipTvAnalyticsServiceImpl
    analytics.braneTra = braneTra
    analytics.pager = pager
    analytics.storyPlayer = player
    analytics.openedReason = OpenedReason.CLIP_LIST_TAPPED
    analytics.sessionStartTime = System.currentTimeMillis()
    // All fields are set before any tracker launches; launch returns at once, so this function
    // ends while the trackers keep running.
    analytics.scope.launch { analytics.trackPageChanges() }
    analytics.scope.launch { analytics.trackPlayerEvents() }
    analytics.scope.launch { analytics.trackViewTime() }
}
