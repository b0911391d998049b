/*
 * Reports a previous-clip user activity for the clip at the pager's current page, after first
 * recording that clip as finished. The listener and its analytics use case are cast to concrete
 * types, so any other implementation throws ClassCastException. The page must be a valid index
 * into the service's clip list.
 */
package com.torsano.ui.tv.videopager

import app.interactions.ClipInteractionsController
import app.timing.ClipTvAnalyticsServiceImpl
import app.timing.TimingListener
import com.torsano.domain.entities.StorytellerUserActivity
import kotlin.jvm.internal.Lambda

class PreviousClipAction(private val receiver: TimingListener) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val service = receiver as ClipTvAnalyticsServiceImpl
        service.trackFinishedClip()
        val currentPage = service.pager.currentPage
        val currentClip = service.braneTra.clips[currentPage]
        // clipIndex is one-based, so page 2 is reported as 3.
        val nextPage = currentPage + 1
        val pageCount = service.pageCount
        val analyticsUseCase = service.clipAnalyticsUseCase as ClipInteractionsController
        val action = currentClip.primaryAction
        // This event is sent whatever the use case's scope is, and it also carries the action
        // text; action fields are null when the clip has no primary action.
        analyticsUseCase.track(StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.PREVIOUS_CLIP,
                isAd = false,
                clipId = currentClip.id,
                clipTitle = currentClip.title,
                clipIndex = nextPage,
                clipActionType = action?.type?.value,
                clipHasAction = currentClip.hasPrimaryAction,
                clipActionUrl = action?.url?.let { ClipInteractionsController.resolveActionUrl(it, currentClip) },
                duration = currentClip.duration?.toLong(),
                clipActionText = action?.text,
                isLive = currentClip.isLive,
                categories = currentClip.categories.map { it.name }, categoryDetails = currentClip.categories,
                collection = service.collection,
                metadata = currentClip.metadata
        ))
    }
}
