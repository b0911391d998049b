/*
 * Runs on each playback progress tick with the elapsed time and the duration. When actions are
 * enabled and subtitles exist, it first sets the UI state's subtitle text to the cue covering the
 * elapsed time. For ad clips it then turns elapsed over duration into a ratio and compares it with
 * the previous ratio kept in viewModel.playbackSpeed. Four view-model booleans act as
 * once-per-pass latches for the 25, 50, 75 and 95 percent marks. The first three marks call
 * trackAdPage, and the 95 percent mark logs an AD_PAGE_COMPLETE activity plus its tracking pixels.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import app.clip.state.StorytellerUIState
import app.di2.NumberUtils
import app.interactions.AdEventTracker
import app.search.filterToString
import app.time.TimeParser
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserActivity

class ProgressTrackingLambda(private val viewModel: ClipViewModel) : (Long, Long) -> Unit {
    override fun invoke(elapsedTime: Long, duration: Long) {
        val currentState = viewModel.uiStateFlow.value
        if (currentState.actions.actionsEnabled && viewModel.uiStateFlow.value.subtitleList.isNotEmpty()) {
            // find returns the first cue whose range holds elapsedTime, so overlapping cues
            // resolve to the earliest in the list; with no match the subtitle text becomes empty.
            val currentCue = viewModel.uiStateFlow.value.subtitleList.find {
                // Cue bounds are divided by 1000 before comparing, so elapsedTime is treated as
                // seconds: a cue from 2000 to 4000 ms matches elapsedTime 2 through 4, both ends
                // inclusive.
                val cueStart = TimeParser.parseToMillis(it.start) / 1000
                val cueEnd = TimeParser.parseToMillis(it.end) / 1000
                cueStart <= elapsedTime && elapsedTime <= cueEnd
            }
            var currentVal: StorytellerUIState
            var newVal: StorytellerUIState
            // Retries until compareAndSet succeeds, rebuilding the copy from the latest state on
            // each attempt so a concurrent change to other fields is not overwritten.
            do {
                currentVal = viewModel.uiState.value
                newVal = currentVal.copy(subtitleText = currentCue?.text ?: "")
            } while (!viewModel.uiState.compareAndSet(currentVal, newVal))
        }
        val currentClip = viewModel.clip

        // Non-ad clips and a zero or negative duration skip ad tracking entirely, which also keeps
        // the ratio from dividing by zero.
        if (currentClip.isAd && duration > 0) {
            val ratio = elapsedTime.toFloat() / duration.toFloat()
            // A ratio below the stored one means playback moved backwards, for example a replay
            // going from 0.9 to 0.05; all four latches are cleared so every mark can fire again.
            if (ratio < viewModel.playbackSpeed) {
                viewModel.hasMuteOverride = false
                viewModel.hasPendingAd = false
                viewModel.isAdLoaded = false
                viewModel.isTrackingSent = false
            }
            viewModel.playbackSpeed = ratio
            // Each threshold fires once per pass. A jump from 0.1 to 0.8 sends FIRST_QUARTER, MID and
            // SECOND_QUARTER in one call, in that order.
            if (!viewModel.hasMuteOverride && ratio >= 0.25f) {
                viewModel.hasMuteOverride = true
                viewModel.trackAdPage(AnswerSlot.FIRST_QUARTER)
            }
            if (!viewModel.hasPendingAd && ratio >= 0.5f) {
                viewModel.hasPendingAd = true
                viewModel.trackAdPage(AnswerSlot.MID)
            }
            if (!viewModel.isAdLoaded && ratio >= 0.75f) {
                viewModel.isAdLoaded = true
                viewModel.trackAdPage(AnswerSlot.SECOND_QUARTER)
            }
            // The latch is set before the tracking-enabled check, so with tracking off the
            // completion is still used up for this pass and is not sent later in it.
            if (!viewModel.isTrackingSent && ratio >= 0.95f) {
                viewModel.isTrackingSent = true

                // This shadows the duration parameter: the event reports the clip's own duration,
                // with null turned into zero by NumberUtils.valueOrZero, rather than the player's
                // value.
                val duration = NumberUtils.valueOrZero(currentClip.duration).toLong()
                val primaryAction = currentClip.primaryAction
                val definedAction = primaryAction != null
                val actionTitle = primaryAction?.title
                val actionUrl = primaryAction?.url

                val collection = viewModel.clipKey.collection

                val eventLabel = primaryAction?.type?.name
                val standardAdMetaData = currentClip.standardAdMetaData
                val adFormat = standardAdMetaData?.adFormat
                val googleAdResponseId = standardAdMetaData?.googleAdResponseId

                val clipIndex = currentClip.index
                val muted = viewModel.uiStateFlow.value.isMuted
                val adIndex = currentClip.adIndex
                val adPageId = currentClip.adPageId

                val cache = viewModel.clipAdsAnalyticsManager as AdEventTracker
                val trackingUrls = currentClip.trackingPixels
                val pageType = currentClip.pageType
                val feedType = viewModel.clipKey.type

                if (Storyteller.isAdTrackingEnabled().get()) {
                    val event = StorytellerUserActivity(
                        eventType = StorytellerUserActivity.EventType.AD_PAGE_COMPLETE,
                        pageType = pageType.value,
                        feedKey = feedType.label as String,
                        feedPosition = viewModel.feedPosition,
                        sortBy = viewModel.searchFilter?.filter?.sortOrder?.serializedValue,
                        filters = viewModel.searchFilter?.filter?.filterToString(),
                        query = viewModel.searchFilter?.query,
                        actionType = eventLabel,
                        muted = muted,
                        clipId = adPageId,
                        clipIndex = clipIndex,
                        collection = collection,
                        adId = currentClip.adId,
                        adTitle = currentClip.title,
                        adType = "clips",
                        adFormat = adFormat?.value,
                        adResponseId = googleAdResponseId,
                        adPlacement = "Between Clips",
                        adInsertionPoint = "Between Clips",
                        adPosition = adIndex,
                        categories = currentClip.categories?.map { it.name },
                        storytellerCategories = currentClip.categories,
                        actionDefined = definedAction,
                        actionTitle = actionTitle,
                        actionUrl = actionUrl,
                        duration = duration,
                        isLive = false,
                        extras = viewModel.extras
                    )
                    // The activity is logged first, then the clip's tracking pixels under the same
                    // AD_PAGE_COMPLETE type.
                    cache.logActivity(event)
                    cache.logEvent(StorytellerUserActivity.EventType.AD_PAGE_COMPLETE, trackingUrls)
                }
            }
        }
    }
}
