/*
 * Logs an analytics event when a clip resumes, reading the clip, feed position, search filter, key
 * and extras from the view model. Live clips log nothing. Ads go to the ad analytics manager as a
 * RESUMED_AD_PAGE event followed by its tracking pixels, and only when ad tracking is enabled.
 * Other clips go to the clip analytics manager as RESUMED_CLIP. Both events build their feed,
 * search and collection fields the same way.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserActivity
import app.interactions.ClipActivityTracker
import app.di2.NumberUtils
import app.async.Preconditions

class ResumeClipAnalytics(private val viewModel: ClipViewModel) : () -> Unit {
    override fun invoke() {
        val clip = viewModel.clip

        // Returning here is why the ad event can set isLive to false without checking.
        if (clip.isLive) {
            return
        }

        val action = clip.primaryAction
        val isAd = clip.isAd
        // hasAction is true whenever a primary action exists, even if its url or title is null.
        val hasPrimaryAction = action != null

        val feedPosition = viewModel.feedPosition
        val searchInput = viewModel.searchFilter
        val key = viewModel.clipKey

        if (isAd) {
            val adMetaData = clip.standardAdMetaData
            val adFormat = adMetaData?.adFormat
            val adVendorImpressionId = adMetaData?.googleAdResponseId
            // Null when the clip has no categories; otherwise the names in category order.
            val categoryNames = clip.categories?.map { it.name }
            // The ad length goes through NumberUtils.orZero and toLong, so if that yields 15.9 the
            // event sends 15 whole seconds.
            val adLength = NumberUtils.orZero(clip.duration).toLong()
            val adsTrackingManager = viewModel.clipAdsAnalyticsManager
            // Checked on each resume, so a change to the ad tracking setting applies to the next
            // event.
            val isTrackingEnabled = Storyteller.isAdTrackingEnabled().get()
            val isMuted = viewModel.uiStateFlow.flow.value.isMuted
            val trackingPixels = clip.trackingPixels

            val pixelVaseLine = clip.pageType

            // When ad tracking is disabled the method returns here, so neither the ad event nor
            // the tracking pixels are logged.
            val type = if (isTrackingEnabled) {
                StorytellerUserActivity.EventType.RESUMED_AD_PAGE
            } else {
                return
            }

            // The ad event reads mute from uiStateFlow.flow, takes the action type by name rather
            // than value, and sends the action url without filtering.
            adsTrackingManager.log(
                StorytellerUserActivity(
                    type = type,
                    visible = isMuted,
                    clipId = clip.adClipId,
                    clipIndex = clip.index,
                    actionType = action?.type?.name,
                    hasAction = hasPrimaryAction,
                    actionUrl = action?.url,
                    actionTitle = action?.title,
                    feedType = key.type.value,
                    feedPosition = feedPosition,
                    pageType = pixelVaseLine.value,
                    durationInSeconds = adLength,
                    searchQuery = searchInput?.query,
                    searchSortBy = searchInput?.filter?.sortOrder?.serializedValue,
                    searchFilters = searchInput?.filter?.let { Preconditions.describe(it) },
                    isLive = false,
                    adId = clip.adId,
                    adTitle = clip.title,
                    adView = "clips",
                    adFormat = adFormat?.value,
                    adVendorImpressionId = adVendorImpressionId,
                    adPlacement = "Between Clips",
                    adInsertionPoint = "Between Clips",
                    adIndex = clip.adIndex,
                    categoryNames = categoryNames,
                    collectionId = key.collection,
                    categories = clip.categories,
                    extras = extras
                )
            )

            // Pixels are logged after the event and under the same RESUMED_AD_PAGE type.
            adsTrackingManager.logAdTrackingPixels(
                StorytellerUserActivity.EventType.RESUMED_AD_PAGE,
                trackingPixels,
            )
        } else {
            val actionTypeName = action?.type?.value
            val actionTitle = action?.title
            // Only the non-ad event sends the action url after ClipActivityTracker.filterShareUrl;
            // it is null when there is no action or no url.
            val shareableActionUrl = action?.url?.let {
                ClipActivityTracker.filterShareUrl(it, clip)
            }
            val actionIdForActivity: String? = action?.id

            val categories = clip.categories
            val metadata = clip.metadata
            // Null when the clip has no duration, unlike the ad branch; otherwise truncated to
            // whole seconds.
            val durationInSeconds = clip.duration?.toLong()
            val secondaryActions = clip.secondaryActions

            // list of titles for secondary actions
            // list of urls for secondary actions
            // list of types for secondary actions

            val secondaryActionTitles = secondaryActions.map { it.title.orEmpty() }
            // Like the titles, null urls become empty strings, so titles, urls and types keep one
            // entry per secondary action, aligned by index.
            val secondaryActionUrls = secondaryActions.map { it.url.orEmpty() }
            val secondaryActionTypes = secondaryActions.map { it.type.value }
            val eyebrowComponents = clip.eyebrow

            viewModel.clipAnalyticsManager.log(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.RESUMED_CLIP,
                    visible = viewModel.uiState.value.isMuted,
                    clipId = clip.id,
                    clipTitle = clip.title,
                    clipIndex = clip.index,
                    actionType = actionTypeName,
                    hasAction = hasPrimaryAction,
                    actionUrl = shareableActionUrl,
                    actionTitle = actionTitle,
                    hasSecondaryActions = secondaryActions.isNotEmpty(),
                    secondaryActionTitles = secondaryActionTitles,
                    secondaryActionUrls = secondaryActionUrls,
                    secondaryActionTypes = secondaryActionTypes,
                    feedType = key.type.value,
                    feedPosition = feedPosition,
                    isPlaying = clip.isPlaying,
                    actionId = actionIdForActivity,
                    durationInSeconds = durationInSeconds,
                    searchQuery = searchInput?.query,
                    searchSortBy = searchInput?.filter?.sortOrder?.serializedValue,
                    searchFilters = searchInput?.filter?.let { Preconditions.describe(it) },
                    isLive = clip.isLive,
                    categoryNames = clip.categoryNames,
                    collectionId = key.collection,
                    categories = categories,
                    metadata = metadata,
                    eyebrowComponents = eyebrowComponents,
                    extras = extras
                )
            )
        }
    }

    /**
     * Read from the view model on every access, so each event carries the extras map current when
     * it is logged.
     */
    private val extras: HashMap<String, Any?> get() = viewModel.extras
}
