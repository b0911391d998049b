/*
 * Records analytics when the user goes back to an earlier clip, which is identified by id. The
 * clip is looked up in the currently published BraneTraModel. If there is no model or the id is
 * not in its clips, nothing is tracked. Ad clips go to the ads analytics manager, and regular
 * clips go to the clip analytics manager as a previous-clip activity. Both paths draw on the view
 * model's clip key, search parameters, mute state and shared ad analytics cache.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import app.di2.orZero
import app.interactions.ClipActivityTracker
import app.search.filters
import com.torsano.domain.entities.StorytellerUserActivity

class PreviousClipHandler(private val viewModel: BraneTraViewModel) : (String) -> Unit {

    override fun invoke(previousClipId: String) {
        // Both lookups end the call quietly, so an unknown id produces no event at all.
        val braneTra = viewModel.uiState.value.braneTra ?: return
        val clip = braneTra.clips.find { it.id == previousClipId } ?: return

        // Ad clips report a replay and a play; other clips report a previous-clip activity.
        if (clip.isAd) {
            // The ad view passed is the native ad view when present, otherwise the banner ad view,
            // and null when neither exists.
            viewModel.clipAdsAnalyticsManager.trackAdReplay(
                clip.subtitle,
                clip.title,
                clip.adId,
                clip.standardAdMetaData?.nativeAd?.nativeAdView
                    ?: clip.standardAdMetaData?.bannerAd?.bannerAdView,
                clip.duration.orZero(),
                clip.primaryAction != null,
                clip.primaryAction?.actionType?.name,
                clip.primaryAction?.id,
                clip.primaryAction?.url,
                viewModel.clipKey.collection,
                viewModel.searchParams,
                clip.standardAdMetaData?.adFormat,
                clip.standardAdMetaData?.googleAdResponseId,
                clip.pageType,
                viewModel.clipKey.type,
                clip.position,
                clip.categories,
                braneTra.total,
                viewModel.uiState.value.isMuted,
                clip.durationSeconds,
                viewModel.clipAnalyticsHolder.adsAnalyticsCache,
            )

            // Takes the same arguments as the replay call, so a single return to an ad yields two
            // events, with the replay first.
            viewModel.clipAdsAnalyticsManager.trackAdPlay(
                clip.subtitle,
                clip.title,
                clip.adId,
                clip.standardAdMetaData?.nativeAd?.nativeAdView
                    ?: clip.standardAdMetaData?.bannerAd?.bannerAdView,
                clip.duration.orZero(),
                clip.primaryAction != null,
                clip.primaryAction?.actionType?.name,
                clip.primaryAction?.id,
                clip.primaryAction?.url,
                viewModel.clipKey.collection,
                viewModel.searchParams,
                clip.standardAdMetaData?.adFormat,
                clip.standardAdMetaData?.googleAdResponseId,
                clip.pageType,
                viewModel.clipKey.type,
                clip.position,
                clip.categories,
                braneTra.total,
                viewModel.uiState.value.isMuted,
                clip.durationSeconds,
                viewModel.clipAnalyticsHolder.adsAnalyticsCache,
            )
        } else {
            // The clip finish is tracked before the previous-clip activity is sent.
            viewModel.trackClipFinished()
            val braneTraType = viewModel.clipKey.type
            val searchParams = viewModel.searchParams
            val primaryAction = clip.primaryAction
            val actions = clip.actions

            // The per-action lists follow the order of actions, and missing ids and urls become
            // empty strings so the indexes stay aligned. For example, actions with ids [a, null]
            // give actionIds [a, ""]. The search fields are null when there are no search params,
            // and actionUrl is formatted only when the primary action has a url.
            viewModel.clipAnalyticsManager.track(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.PREVIOUS_CLIP,
                    unmutedClip = viewModel.uiState.value.isMuted,
                    clipId = clip.id,
                    clipTitle = clip.title,
                    clipPosition = clip.position,
                    actionType = primaryAction?.actionType?.value,
                    hasPrimaryAction = primaryAction != null,
                    actionUrl = primaryAction?.url?.let { ClipActivityTracker.formatActionUrl(it, clip) },
                    primaryActionId = primaryAction?.id,
                    hasActions = actions.isNotEmpty(),
                    actionIds = actions.map { it.id ?: "" },
                    actionUrls = actions.map { it.url ?: "" },
                    actionTypes = actions.map { it.actionType.value },
                    feedCollection = braneTraType.key,
                    total = braneTra.total,
                    hasCaptions = clip.initialized,
                    videoDuration = clip.duration?.toLong(),
                    actionTitle = primaryAction?.title,
                    keyword = searchParams?.query,
                    sortingDirection = searchParams?.filter?.sortOrder?.serializedValue,
                    searchFilter = searchParams?.filter?.filters(),
                    isPlaying = clip.isPlaying,
                    displayCategories = clip.navigableCategories,
                    collection = viewModel.clipKey.collection,
                    categories = clip.categories,
                    metadata = clip.metadata,
                    publishSourceId = clip.publishSourceId,
                    adIdsToInfo = viewModel.clipAnalyticsHolder.adsAnalyticsCache,
                )
            )
        }
    }
}
