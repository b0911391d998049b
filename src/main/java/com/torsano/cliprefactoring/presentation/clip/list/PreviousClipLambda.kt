/*
 * Serves as the String callback that receives the id of the clip the user just moved away from. It
 * reads the current feed from the view model's UI state, finds the clip by id and branches on
 * isAd. For an ad it sends an exit event and then a finished event through the ads analytics
 * manager. For any other clip it first calls trackClipFinished on the view model and then logs one
 * user activity through the clip analytics manager. Every value is read from the view model when
 * the callback runs, not when the object was built.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.BraneTraViewModel
import com.torsano.domain.entities.StorytellerUserActivity
import app.interactions.ClipActivityTracker
import app.di2.NumberUtils
import app.async.Preconditions

/**
 * Reports analytics for the clip that was just left: ad events for an ad,
 * otherwise finishes the clip tracking and logs a NEXT_CLIP activity.
 */
class PreviousClipLambda(
    private val viewModel: BraneTraViewModel
) : (String) -> Unit {
    /**
     * Nothing is reported unless the view model currently holds a feed and that feed still
     * contains previousClipId. A clip that was removed from the list before this call produces no
     * events.
     */
    override fun invoke(previousClipId: String) {
        // If the current UI state has no feed, the call ends without any analytics.
        val feed = viewModel.uiStateStream.value.braneTra ?: return
        // The lookup uses firstOrNull on id, so if ids repeat, only the first match is reported.
        val clipModel = feed.clips.firstOrNull { it.id == previousClipId } ?: return

        // Exactly one branch runs on each call, and each branch reports through its own manager.
        if (clipModel.isAd) {
            // The exit event is sent before the finished event. The ad view comes from the native
            // ad's view and falls back to the banner view when there is none. adHasClickAction is
            // true only when a primary action exists. adClickActionType uses the enum name, while
            // the non-ad branch uses type.value.
            viewModel.clipAdsAnalyticsManager.trackAdExit(
                adMediaUrl = clipModel.previewUrl,
                adTitle = clipModel.title,
                adContentId = clipModel.contentId,
                adView = clipModel.standardAdMetaData?.let { it.nativeAd?.nativeAdView ?: it.bannerAd?.bannerAdView },
                impressionTime = NumberUtils.asLong(clipModel.duration),
                adHasClickAction = (clipModel.primaryAction != null),
                adClickActionType = clipModel.primaryAction?.type?.name,
                adClickActionTitle = clipModel.primaryAction?.title,
                adClickActionUrl = clipModel.primaryAction?.url,
                feedKey = viewModel.clipKey.collection,
                searchParams = viewModel.searchParams,
                adType = clipModel.standardAdMetaData?.format,
                googleAdID = clipModel.standardAdMetaData?.googleAdId,
                pageType = clipModel.pageType,
                feedType = viewModel.clipKey.type,
                positionInFeed = clipModel.initialized,
                categories = clipModel.categories,
                totalClips = feed.total,
                isMuted = viewModel.uiStateStream.value.isMuted,
                computedVideoLength = clipModel.durationSeconds,
                allFeedClips = viewModel.clipAnalyticsHolder.clipsByKey
            )


            // This call takes exactly the same arguments as the exit call above, so both events
            // describe the ad the same way. Edit the two argument lists together so they stay in
            // step.
            viewModel.clipAdsAnalyticsManager.trackAdFinished(
                adMediaUrl = clipModel.previewUrl,
                adTitle = clipModel.title,
                adContentId = clipModel.contentId,
                adView = clipModel.standardAdMetaData?.let { it.nativeAd?.nativeAdView ?: it.bannerAd?.bannerAdView },
                impressionTime = NumberUtils.asLong(clipModel.duration),
                adHasClickAction = (clipModel.primaryAction != null),
                adClickActionType = clipModel.primaryAction?.type?.name,
                adClickActionTitle = clipModel.primaryAction?.title,
                adClickActionUrl = clipModel.primaryAction?.url,
                feedKey = viewModel.clipKey.collection,
                searchParams = viewModel.searchParams,
                adType = clipModel.standardAdMetaData?.format,
                googleAdID = clipModel.standardAdMetaData?.googleAdId,
                pageType = clipModel.pageType,
                feedType = viewModel.clipKey.type,
                positionInFeed = clipModel.initialized,
                categories = clipModel.categories,
                totalClips = feed.total,
                isMuted = viewModel.uiStateStream.value.isMuted,
                computedVideoLength = clipModel.durationSeconds,
                allFeedClips = viewModel.clipAnalyticsHolder.clipsByKey
            )

        } else {
            // Clip-finish tracking in the view model runs before the NEXT_CLIP activity is logged.
            // The activity sets computedVideoLength from duration?.toLong(), whereas the ad events
            // use durationSeconds.
            viewModel.trackClipFinished()
            // A missing secondary id or url becomes an empty string, so the three secondary
            // lists keep one entry per action and stay index-aligned.
            viewModel.clipAnalyticsManager.logActivity(
                event = StorytellerUserActivity(
                    byUser = viewModel.uiStateStream.value.isMuted,
                    placement = viewModel.clipKey.type.placement,
                    event = StorytellerUserActivity.EventType.NEXT_CLIP,
                    clipID = clipModel.id,
                    clipTitle = clipModel.title,
                    positionInFeed = clipModel.initialized,
                    feedKey = viewModel.clipKey.collection,
                    searchQuery = viewModel.searchParams?.query,
                    searchSort = viewModel.searchParams?.filter?.sortOrder?.serializedValue,
                    searchFilter = viewModel.searchParams?.filter?.let { Preconditions.describeFilter(it) },
                    feedLength = feed.total,
                    isAutoPlay = clipModel.isPlaying,
                    hasClickAction = clipModel.primaryAction != null,
                    clickActionType = clipModel.primaryAction?.type?.value,
                    clickActionTitle = clipModel.primaryAction?.title,
                    clickActionUrl = clipModel.primaryAction?.url?.let {
                        // When a primary action url is present, it goes through
                        // ClipActivityTracker.filterShareUrl together with the clip before it is
                        // logged. A null url stays null, and filterShareUrl is not called.
                        ClipActivityTracker.filterShareUrl(
                            it,
                            clipModel
                        )
                    },
                    clickActionId = clipModel.primaryAction?.id,
                    computedVideoLength = clipModel.duration?.toLong(),
                    hasSecondaryActions = clipModel.secondaryActions.isNotEmpty(),
                    secondaryClickActionIDs = clipModel.secondaryActions.map { it.id ?: "" },
                    secondaryClickActionTypes = clipModel.secondaryActions.map { it.type.value },
                    secondaryClickActionActions = clipModel.secondaryActions.map { it.url ?: "" },
                    allFeedClips = viewModel.clipAnalyticsHolder.clipsByKey,
                    contentRating = clipModel.subtitle,
                    navigationCategoryIDs = clipModel.navigableCategories,
                    categories = clipModel.categories,
                    isLive = clipModel.isLive,
                    metadata = clipModel.metadata
                )
            )
        }

    }
}
