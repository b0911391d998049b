/*
 * Reports the dismissal of the clip in view, then finishes the activity. The clip, its key, the
 * search input, the mute flag and the clip count come from the view state's current event. An ad
 * goes to the ads analytics manager as an ad event, and again as a DISMISSED_AD activity when ad
 * tracking is on. Any other clip goes to the clip analytics manager as DISMISSED_CLIP, unless it
 * was opened from a search.
 */
package clipviewmodel

import android.app.Activity
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserActivity
import app.interactions.ClipActivityTracker
import app.async.Preconditions
import meldedor.ClipViewState

/**
 * The reported dismissal reason is whatever the view state's closedReason holds when this is
 * called.
 */
internal fun trackDismissAndFinish(activity: Activity, viewState: ClipViewState) {
    // With no current event nothing is reported, yet the activity still finishes.
    viewState.currentEvent?.let { visibilityState ->
        val timeSpent = viewState.clipListState?.invoke() ?: 0f
        val clipIds = viewState.clipListModel?.invoke() ?: emptyList()
        val clipModel = visibilityState.clipModel
        val clipKey = visibilityState.clipKey
        val searchInput = visibilityState.searchInput
        val isMuted = visibilityState.isMuted
        val totalClips = visibilityState.totalClips

        val primaryAction = clipModel.primaryAction
        if (clipModel.isAd) {
            // Any primary action makes the ad count as web-clicked; without one, its label, title
            // and URL are all null. The ad label is the action type's name, while clip reports use
            // its value.
            val isAdWebClick = primaryAction != null
            val adTitle = primaryAction?.text
            val adResourceUrl = primaryAction?.url
            val adLabel = primaryAction?.type?.name
            val adFormatType = clipModel.standardAdMetaData?.adFormat
            val googleAdId = clipModel.standardAdMetaData?.googleAdResponseId
            // This ad event is tracked for every dismissed ad, whatever the ad tracking flag says.
            viewState.clipAdsAnalyticsManager.trackAdEvent(
                clipModel,
                clipKey,
                isAdWebClick,
                adLabel,
                adTitle,
                adResourceUrl,
                searchInput,
                totalClips,
                isMuted,
                viewState.clipsByKey,
            )

            if (Storyteller.isAdTrackingEnabled.get()) {
                // currentCategory is the first category whose externalId equals the key's
                // categoryId, or null if none does.
                viewState.clipAdsAnalyticsManager.report(
                    StorytellerUserActivity(
                        type = StorytellerUserActivity.EventType.DISMISSED_AD,
                        isMuted = isMuted,
                        adId = clipModel.adId,
                        clipHasAction = isAdWebClick,
                        clipActionType = adLabel,
                        clipActionUrl = adResourceUrl,
                        clipActionText = adTitle,
                        collection = clipKey.collection,
                        searchTerm = searchInput?.query,
                        searchSort = searchInput?.filter?.sortOrder?.serializedValue,
                        searchFilter = searchInput?.filter?.let { Preconditions.filterToString(it) },
                        dismissedReason = viewState.closedReason.serializedValue,
                        duration = timeSpent.toLong(),
                        clipTitle = clipModel.title,
                        adFormat = adFormatType?.toString(),
                        googleAdResponseId = googleAdId,
                        adPlacement = "Between Clips",
                        categories = clipModel.categories.map { it.name },
                        currentCategory = clipModel.categories.firstOrNull { it.externalId == clipKey.categoryId },
                        categoryDetails = clipModel.categories,
                        extras = viewState.clipsByKey,
                    )
                )
            }
        } else {
            // A clip opened from a search is dismissed with no report.
            if (searchInput == null) {
                // The action URL goes through filterShareUrl with the clip before it is reported;
                // metadata values are turned into strings.
                viewState.clipAnalyticsManager.report(
                    StorytellerUserActivity(
                        type = StorytellerUserActivity.EventType.DISMISSED_CLIP,
                        isMuted = isMuted,
                        clipId = clipModel.id,
                        clipTitle = clipModel.title,
                        clipActionType = primaryAction?.type?.value,
                        clipHasAction = primaryAction != null,
                        clipActionUrl = primaryAction?.url?.let { ClipActivityTracker.filterShareUrl(it, clipModel) },
                        clipActionText = primaryAction?.text,
                        collection = clipKey.collection,
                        isLive = clipModel.isLive,
                        dismissedReason = viewState.closedReason.serializedValue,
                        duration = timeSpent.toLong(),
                        categories = clipModel.categories.map { it.name },
                        currentCategory = clipModel.categories.firstOrNull { it.externalId == clipKey.categoryId },
                        categoryDetails = clipModel.categories,
                        metadata = clipModel.metadata?.mapValues { it.value.toString() },
                        eyebrow = clipModel.eyebrow,
                        extras = viewState.clipsByKey,
                    )
                )
            }
        }
    }
    // Reached in every case.
    activity.finish()
}
