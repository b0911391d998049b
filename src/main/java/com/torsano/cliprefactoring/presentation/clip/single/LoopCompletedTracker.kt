/*
 * Runs when a clip finishes a loop: it clears the view model's per-loop flags, then reports a
 * loop-completed event for non-live clips. Ads go to the ad event tracker with their ad metadata.
 * Regular clips become a COMPLETED_LOOP StorytellerUserActivity sent through the clip analytics
 * manager. All inputs are read from the shared ClipViewModel at call time.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import app.di2.NumberUtils
import searchfilters.SearchFilterFormatter
import app.interactions.ClipActivityTracker

class LoopCompletedTracker(
    private val clipViewModel: ClipViewModel,
) : () -> Unit {

    /**
     * The flags are cleared first and unconditionally, so even live clips, which send no event,
     * start the next loop with mute override, pending ad, ad loaded and tracking sent all false.
     */
    override fun invoke() {
        clipViewModel.apply {
            hasMuteOverride = false
            hasPendingAd = false
            isAdLoaded = false
            isTrackingSent = false
        }

        val clip = clipViewModel.clip
        // Live clips stop here after the reset; only recorded clips produce a loop event.
        if (!clip.isLive) {
            val action = clip.primaryAction
            val clipDuration = clip.duration

            if (clip.isAd) {
                val captionText = clip.subtitle
                // Prefers the native ad view and falls back to the banner ad view; with no
                // standard ad metadata both are null and adView is sent as null.
                val nativeAdView = clip.standardAdMetaData?.nativeAd?.nativeAdView
                    ?: clip.standardAdMetaData?.bannerAd?.bannerAdView

                // The clip key serves as the ad group: its id is sent as groupId and its type as
                // the page feed type.
                val adUnitId = clipViewModel.clipKey
                val adFormat = clip.standardAdMetaData?.adFormat
                val googleAdResponseId = clip.standardAdMetaData?.googleAdResponseId
                val pageType = clip.pageType
                val pageFeedType = adUnitId.type
                val categories = clip.categories
                val categoryIndex = clip.index
                val feedIndex = clipViewModel.feedPosition
                val trackingId = clip.adId
                val title = clip.title

                // Duration goes through NumberUtils.toLong while loadDuration carries
                // durationSeconds; mute state is read from uiStateFlow here, unlike the uiState
                // read in the regular branch.
                clipViewModel.adEventTracker.trackAdLoopCompleted(
                    captionText = captionText,
                    clipTitle = title,
                    adId = trackingId,
                    adView = nativeAdView,
                    durationValue = NumberUtils.toLong(clipDuration),
                    isPrimaryActionAvailable = action != null,
                    actionType = action?.actionType?.name,
                    actionText = action?.title,
                    actionUrl = action?.url,
                    groupId = adUnitId.id,
                    trackingPixels = clip.trackingPixels,
                    searchInput = clipViewModel.searchFilter,
                    adFormat = adFormat,
                    googleAdResponseId = googleAdResponseId,
                    pageType = pageType,
                    pageFeedType = pageFeedType,
                    clipIndex = categoryIndex,
                    categories = categories,
                    currentPosition = feedIndex,
                    isMuted = clipViewModel.uiStateFlow.state.value.isMuted,
                    loadDuration = clip.durationSeconds,
                    extras = clipViewModel.extras
                )
            } else {
                val clipIndex = clip.index
                val collection = clipViewModel.clipKey.id
                val initialized = clip.initialized
                val isMuted = clipViewModel.uiState.value.isMuted
                val playbackTimes = clipViewModel.playbackTimes

                // Detect if user scrubbed to the end vs natural loop completion
                val now = System.currentTimeMillis()
                val playbackEnd = playbackTimes.duration
                // A scrub counts as recent when the playback-times timestamp is at most 2000 ms
                // old.
                val recentlyScrubbed = now - playbackTimes.timestamp <= 2000L
                // Example: duration 10000, position 9600, timestamp 1500 ms ago gives 9600 >= 9500
                // plus a recent scrub, so "scrubbed"; a zero duration or a timestamp 2001 ms old
                // gives "natural".
                val finishMethod = if (recentlyScrubbed && playbackEnd > 0L && playbackTimes.position >= playbackEnd * 0.95f) "scrubbed" else "natural"

                val clipActivityTracker = clipViewModel.clipAnalyticsManager
                val braneTraType = clipViewModel.clipKey.type
                val type = StorytellerUserActivity.EventType.COMPLETED_LOOP
                val searchInput = clipViewModel.searchFilter
                val searchTerm = searchInput?.query
                val sortOrder = searchInput?.searchFilter?.sortOrder?.serializedValue
                val filters = searchInput?.searchFilter?.let { SearchFilterFormatter.format(it) }
                val hasAction = action != null
                val secondaryActions = clip.secondaryActions
                val hasSecondaryActions = secondaryActions.isNotEmpty()
                val actionType = action?.actionType?.value
                val actionText = action?.title
                // The primary action URL is resolved against the clip with
                // ClipActivityTracker.resolveUrl, unlike the ad branch, which sends the raw URL.
                val actionUrl = action?.url?.let { ClipActivityTracker.resolveUrl(it, clip) }
                val duration = clipDuration?.toLong()
                // Missing secondary titles and URLs become empty strings, so the three lists stay
                // the same length and index-aligned with secondaryActions.
                val secondaryActionTexts = secondaryActions.map { it.title ?: "" }
                val secondaryActionUrls = secondaryActions.map { it.url ?: "" }
                val secondaryActionTypes = secondaryActions.map { it.actionType.value }
                val actionId = action?.id
                // The opened reason is fixed to LOOP for every event this tracker sends.
                val openedReason = OpenedReason.LOOP.serializedValue

                // The collection is the clip key id, braneTraIndex is the feed position, and
                // isInitialClip takes the clip's initialized flag.
                clipActivityTracker.trackActivity(
                    StorytellerUserActivity(
                        type = type,
                        isMuted = isMuted,
                        clipId = clip.id,
                        clipTitle = clip.title,
                        clipIndex = clipIndex,
                        clipActionType = actionType,
                        clipHasAction = hasAction,
                        clipActionUrl = actionUrl,
                        clipActionText = actionText,
                        clipHasSecondaryActions = hasSecondaryActions,
                        clipSecondaryActionTexts = secondaryActionTexts,
                        clipSecondaryActionUrls = secondaryActionUrls,
                        clipSecondaryActionTypes = secondaryActionTypes,
                        braneTraType = braneTraType.value,
                        braneTraIndex = clipViewModel.feedPosition,
                        isInitialClip = initialized,
                        loopType = finishMethod,
                        duration = duration,
                        clipActionId = actionId,
                        searchTerm = searchTerm,
                        sortOrder = sortOrder,
                        filters = filters,
                        openedReason = openedReason,
                        isLive = clip.isLive,
                        categories = clip.categoryNames,
                        collection = collection,
                        categoryDetails = clip.categories,
                        metadata = clip.metadata,
                        accountId = clip.accountId,
                        extras = clipViewModel.extras,
                    )
                )
            }
        }
    }
}
