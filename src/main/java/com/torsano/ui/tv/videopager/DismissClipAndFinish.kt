/*
 * Handles the back action on the clip TV screen. It records the current clip as finished, reports
 * a dismissed-clip activity for it unless the feed was opened from search, and then finishes the
 * activity. The clip is taken from the service's clip list at the pager's current page, so that
 * page must be a valid index into the list. Both constructor arguments are cast to concrete types,
 * so any other listener or context throws ClassCastException.
 */
package com.torsano.ui.tv.videopager

import android.content.Context
import app.interactions.ClipInteractionsController
import app.timing.ClipTvAnalyticsServiceImpl
import app.timing.TimingListener
import com.torsano.data.SearchScope
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.tv.ClipTvActivity
import kotlin.jvm.internal.Lambda

class DismissClipAndFinish(
    private val feedState: TimingListener,
    private val context: Context
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val feedState = this.feedState as ClipTvAnalyticsServiceImpl
        feedState.trackFinishedClip()
        val currentPage = feedState.pager.currentPage
        val clip = feedState.braneTra.clips[currentPage]
        // The reported clip index is one-based: page 0 is sent as clipIndex 1.
        val nextPage = currentPage + 1
        val sessionDuration = (System.currentTimeMillis() - feedState.sessionStartTime).toFloat()
        val pageCount = feedState.pageCount
        val closedReason = ClosedReason.BACK_BUTTON_TAPPED.serializedValue
        val analyticsUseCase = feedState.clipAnalyticsUseCase as ClipInteractionsController
        // A search-scoped feed sends no dismissal event, but the activity is still finished
        // afterwards.
        if (analyticsUseCase.scope !is SearchScope) {
            val action = clip.primaryAction
            // The action type and URL are null when the clip has no primary action, and the URL is
            // resolved against the clip only when the action has one.
            analyticsUseCase.track(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.DISMISSED_CLIP,
                    isAd = false,
                    clipId = clip.id,
                    clipTitle = clip.title,
                    clipIndex = nextPage,
                    clipActionType = action?.type?.value,
                    clipHasAction = clip.hasPrimaryAction,
                    clipActionUrl = action?.url?.let { ClipInteractionsController.resolveActionUrl(it, clip) },
                    duration = clip.duration?.toLong(),
                    dismissedReason = closedReason,
                    isLive = clip.isLive,
                    categories = clip.categories.map { it.name }, categoryDetails = clip.categories,
                    collection = feedState.collection,
                    metadata = clip.metadata
                )
            )
        }
        (this.context as ClipTvActivity).finish()
    }
}
