/*
 * Reacts to a clip becoming visible by sending analytics for it and updating the view model. The
 * clip is looked up by id in the current list from uiStateStream. A category feed first gets a
 * single OPENED_CATEGORY event, guarded by isInitialized. After that, an ad clip triggers the next
 * ad load and an ad-view report, while a regular clip becomes the anchor of every ad clip and gets
 * an OPENED_CLIP event.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import analytics.ClipAdsAnalyticsManager
import analytics.ClipAnalyticsManager
import clip2.BraneTraModel
import clip2.ClipModel
import app.clip.screen.BraneTraViewModel
import app.clip.screen.ClipListState
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.flow.update
import numbers.longValueOf
import searchanalytics.describeFilter

/**
 * Handles a clip becoming visible: tracks OPENED_CATEGORY once for a category feed, then either
 * reports the ad view and requests the next ad, or tracks OPENED_CLIP for a regular clip.
 */
internal class ClipOpenedHandler(
    private val viewModel: BraneTraViewModel
) : (String) -> Unit {

    override fun invoke(clipId: String) {
        val vm = viewModel

        // Find the clip in the current list for this clipId
        val braneTra: BraneTraModel = vm.uiStateStream.value.braneTra ?: return
        // Returns with no tracking and no state change when there is no list yet or the id is not
        // in it, so the openedReason update at the end is skipped too.
        val clip: ClipModel = braneTra.clips.firstOrNull { it.id == clipId } ?: return

        val clipKey = vm.clipKey
        val feedType = clipKey.type
        val categoryId = clipKey.categoryId
        val totalClips = braneTra.totalClips
        val isPlaying = clip.isPlaying
        val duration = clip.duration
        val action = clip.action
        val actions = clip.actions

        // OPENED_CATEGORY is tracked only once per category feed
        if (categoryId != null && !vm.isInitialized) {
            // clipIndex comes from initialized, which saveClipToCache sets to the one-based
            // position for regular clips and to the raw index for ad clips.
            val categoryPosition = clip.initialized
            // Unlike in the OPENED_CLIP event, the reason here is read from vm.openedReason and is
            // reported only as DEEPLINK or null.
            val isDeeplink = vm.openedReason.isDeeplink()
            val hasRealTimeUpdate = clip.hasRealTimeUpdate
            val isMuted: Boolean = vm.uiStateStream.value.isMuted
            val extraData = vm.clipAnalyticsHolder.map
            val analytics = vm.clipAnalyticsManager as ClipAnalyticsManager

            val categories = clip.categories
            // categoryName stays null when none of this clip's categories has an externalId equal
            // to the feed's categoryId.
            val categoryName = categories.find { it.externalId == categoryId }?.name

            // Missing action texts and urls become empty strings, so actionTexts, actionUrls and
            // actionTypes stay index-aligned with actions.
            analytics.track(
                StorytellerUserActivity(
                    eventType = StorytellerUserActivity.EventType.OPENED_CATEGORY,
                    isMuted = isMuted,
                    clipId = clip.id,
                    clipTitle = clip.title,
                    clipIndex = categoryPosition,
                    clipActionType = action?.type?.serializedValue,
                    clipHasAction = action != null,
                    clipActionUrl = action?.url?.let { ClipAnalyticsManager.resolveActionUrl(it, clip) },
                    clipActionText = action?.displayText,
                    hasActions = actions.isNotEmpty(),
                    actionTexts = actions.map { it.displayText ?: "" },
                    actionUrls = actions.map { it.url ?: "" },
                    actionTypes = actions.map { it.type.serializedValue },
                    braneTraType = feedType.value as String,
                    clipsCount = totalClips,
                    hasRealTimeUpdate = hasRealTimeUpdate,
                    duration = duration?.toLong(),
                    actionLabel = action?.label,
                    searchQuery = vm.searchParams?.query,
                    sortOrder = vm.searchParams?.filter?.sortOrder?.serializedValue,
                    searchFilter = vm.searchParams?.filter?.let(::describeFilter),
                    openedReason = if (isDeeplink) OpenedReason.DEEPLINK.serializedValue else null,
                    isPlaying = isPlaying,
                    tags = clip.tags,
                    collectionId = clipKey.collectionId,
                    categoryId = categoryId,
                    categoryName = categoryName,
                    categories = categories,
                    metadata = clip.metadata,
                    sourceId = clip.sourceId,
                    extraData = extraData
                )
            )
            // Set only after track returns, so later calls on this view model skip the category
            // event. The ad or regular branch below still runs on this same call.
            vm.isInitialized = true
        }

        when {
            // Ad slots are counted among regular clips only. Example: for regular clips A, B, C
            // with loaded ads keyed by A and B, the index is 1, so loadNextAd(2) runs; with no
            // loaded ad the index is -1 and loadNextAd(0) runs. The list is re-read from
            // uiStateStream, and nothing loads if it is null by then.
            clip.isAd -> {
                // The next ad goes right after the last regular clip that already has a loaded ad.
                vm.uiStateStream.value.braneTra?.clips?.let { clips ->
                    val adClipIndex = clips
                        .filterNot { it.isAd }
                        .withIndex()
                        .lastOrNull { (_, item) -> vm.loadedAds.containsKey(item.id) }
                        ?.index ?: -1

                    vm.loadNextAd(adClipIndex + 1)
                }

                // An ad clip's subtitle holds the id of the regular clip it is anchored to, as set
                // by the regular branch below and by saveClipToCache.
                val anchorClipId = clip.subtitle
                val adMetaData = clip.standardAdMetaData

                // The native ad view is preferred. The banner view is used only when there is no
                // native ad, and adView is null when neither exists.
                val adView =
                    adMetaData?.nativeAd?.let { nativeAd ->
                        nativeAd.nativeAdView
                    } ?: adMetaData?.bannerAd?.let { bannerAd ->
                        bannerAd.bannerAdView
                    }

                val adsAnalytics = vm.clipAdsAnalyticsManager as ClipAdsAnalyticsManager
                // For an ad clip, durationSeconds is the ordinal that saveClipToCache assigned,
                // which is the loaded ads count plus one.
                adsAnalytics.trackAdView(
                    anchorClipId,
                    clip.title,
                    clip.description,
                    adView,
                    longValueOf(duration),
                    action != null,
                    action?.type?.name,
                    action?.displayText,
                    action?.url,
                    clipKey.collectionId,
                    clip.trackingPixels,
                    vm.searchParams,
                    adMetaData?.adFormat,
                    adMetaData?.googleAdResponseId,
                    clip.pageType,
                    clipKey.type,
                    clip.initialized,
                    clip.categories,
                    totalClips,
                    vm.uiStateStream.value.isMuted,
                    clip.durationSeconds,
                    vm.clipAnalyticsHolder.map
                )
            }

            else -> {
                // Anchor ad clips to the clip being viewed.
                vm.lastSeenClipId = clipId
                // Each ad clip in the current list is re-anchored in place to this clip, so a
                // later ad-view report names the regular clip seen just before it.
                braneTra.clips.filter { it.isAd }.forEach { itInner ->
                    itInner.subtitle = clipId
                }

                // Track normal clip open/view, including ones without actions.
                val position = clip.initialized
                // This reads the state's openedReason, which the update at the end of this method
                // sets to SWIPE. Unless the state is changed by other code, every OPENED_CLIP
                // after the first found clip therefore reports SWIPE.
                val reason = vm.uiStateStream.value.openedReason
                val hasRealTimeUpdate = clip.hasRealTimeUpdate
                val muted = vm.uiStateStream.value.isMuted
                val extraData = vm.clipAnalyticsHolder.map
                val analytics = vm.clipAnalyticsManager as ClipAnalyticsManager

                analytics.track(
                    StorytellerUserActivity(
                        eventType = StorytellerUserActivity.EventType.OPENED_CLIP,
                        isMuted = muted,
                        clipId = clip.id,
                        clipTitle = clip.title,
                        clipIndex = position,
                        clipActionType = action?.type?.serializedValue,
                        clipHasAction = action != null,
                        clipActionUrl = action?.url?.let { ClipAnalyticsManager.resolveActionUrl(it, clip) },
                        clipActionText = action?.displayText,
                        hasActions = actions.isNotEmpty(),
                        actionTexts = actions.map { it.displayText ?: "" },
                        actionUrls = actions.map { it.url ?: "" },
                        actionTypes = actions.map { it.type.serializedValue },
                        braneTraType = feedType.value as String,
                        clipsCount = totalClips,
                        hasRealTimeUpdate = hasRealTimeUpdate,
                        duration = duration?.toLong(),
                        actionLabel = action?.label,
                        searchQuery = vm.searchParams?.query,
                        sortOrder = vm.searchParams?.filter?.sortOrder?.serializedValue,
                        searchFilter = vm.searchParams?.filter?.let(::describeFilter),
                        openedReason = reason.serializedValue,
                        isPlaying = isPlaying,
                        tags = clip.tags,
                        collectionId = clipKey.collectionId,
                        categories = clip.categories,
                        metadata = clip.metadata,
                        sourceId = clip.sourceId,
                        extraData = extraData
                    )
                )
            }
        }
        // Both branches reach this step, so an ad view or the first category open also moves the
        // reason to SWIPE for the next clip.
        vm.uiStateFlow.update { old: ClipListState ->
            old.copy(openedReason = OpenedReason.SWIPE)
        }
    }
}
