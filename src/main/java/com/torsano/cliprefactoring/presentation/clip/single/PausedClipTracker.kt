/*
 * Reports a pause on the current clip, reading everything from the shared ClipViewModel when
 * invoked; live clips produce no event. For ads, a PAUSED_AD_PAGE activity is sent through the ad
 * event tracker, followed by the ad's tracking pixels, and both happen only while the global ad
 * tracking flag is on. For regular clips, a PAUSED_CLIP activity goes to the clip analytics
 * manager with no such gate. Unlike the loop tracker, no view model flags are changed.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import com.torsano.Storyteller
import com.torsano.domain.entities.StorytellerUserActivity
import app.di2.NumberUtils
import searchfilters.SearchFilterFormatter
import app.interactions.ClipActivityTracker

/**
 * Holds only the view model; each invocation re-reads the clip, feed position, search filter and
 * clip key.
 */
class PausedClipTracker(
    private val clipViewModel: ClipViewModel,
) : () -> Unit {

    override fun invoke() {

        val clipData = clipViewModel.clip
        // Live clips are skipped entirely, so pausing a live stream sends nothing.
        if (!clipData.isLive) {

            val action = clipData.primaryAction

            // Feed position, search filter and clip key are shared by both branches; the key's id
            // becomes the collection and its type the feed type.
            val position = clipViewModel.feedPosition
            val searchFilter = clipViewModel.searchFilter
            val clipKey = clipViewModel.clipKey

            if (clipData.isAd) {
                // For ads the action type is sent as the enum name, while the regular branch sends
                // actionType.value; the action URL is sent unresolved.
                val actionPerformed = action != null
                val actionText = action?.title
                val actionUrl = action?.url
                val collection = clipKey.id
                val clipADType = action?.actionType?.name
                val adClip = clipViewModel.clip
                val standardAdMetaData = adClip.standardAdMetaData
                val adFormat = standardAdMetaData?.adFormat
                val googleAdResponseId = standardAdMetaData?.googleAdResponseId
                val clipIndex = adClip.index
                // currentPositionMs is the clip duration passed through NumberUtils.toLong and
                // becomes the activity's duration field; the length in seconds goes separately as
                // adDurationSeconds.
                val currentPositionMs = NumberUtils.toLong(adClip.duration)
                // Ad mute state comes from uiStateFlow, while the regular branch reads uiState.
                val isSoundOff = clipViewModel.uiStateFlow.state.value.isMuted
                val durationSeconds = adClip.durationSeconds
                val subTitle = adClip.subtitle
                val adEventTracker = clipViewModel.adEventTracker
                val trackingPixels = adClip.trackingPixels
                val pageType = adClip.pageType
                val pageFeedType = clipKey.type

                // Send only if ad tracking is enabled
                if (Storyteller.isAdTrackingEnabled.get()) {
                    val type = StorytellerUserActivity.EventType.PAUSED_AD_PAGE
                    val pageTypeValue = pageType.value
                    val searchTerm = searchFilter?.query
                    val sortOrder = searchFilter?.searchFilter?.sortOrder?.serializedValue
                    val filters = searchFilter?.searchFilter?.let { SearchFilterFormatter.format(it) }
                    val adFormatValue = adFormat?.value
                    val categories = adClip.categories
                    // categoryNames stays null when the ad has no categories; the full category
                    // list also goes out as categoryDetails.
                    val categoryNames = categories?.map { it.name }

                    // Placement and location are the fixed text "Between Clips", the content type
                    // is "clips", and isLive is false because live clips returned earlier.
                    adEventTracker.trackActivity(
                        StorytellerUserActivity(
                            type = type,
                            isMuted = isSoundOff,
                            clipId = subTitle,
                            clipIndex = clipIndex,
                            clipActionType = clipADType,
                            clipHasAction = actionPerformed,
                            clipActionUrl = actionUrl,
                            clipActionText = actionText,
                            braneTraType = pageFeedType.value,
                            braneTraIndex = position,
                            pageType = pageTypeValue,
                            duration = currentPositionMs,
                            searchTerm = searchTerm,
                            sortOrder = sortOrder,
                            filters = filters,
                            isLive = false,
                            adId = adClip.adId,
                            adTitle = clipData.title,
                            adContentType = "clips",
                            adFormat = adFormatValue,
                            adResponseIdentifier = googleAdResponseId,
                            adPlacement = "Between Clips",
                            adLocation = "Between Clips",
                            adDurationSeconds = durationSeconds,
                            categories = categoryNames,
                            collection = collection,
                            categoryDetails = categories,
                            extras = clipViewModel.extras,
                        )
                    )
                    // Pixels fire after the activity is tracked, under the same PAUSED_AD_PAGE
                    // event type.
                    adEventTracker.fireTrackingPixels(StorytellerUserActivity.EventType.PAUSED_AD_PAGE, trackingPixels)
                }
            } else {
                val clipIndex = clipData.index
                val collection = clipKey.id
                // enableSubtitle holds the clip's initialized flag and is sent as isInitialClip.
                val enableSubtitle = clipData.initialized
                val isSoundOff = clipViewModel.uiState.value.isMuted
                // Regular clips report through clipAnalyticsManager rather than adEventTracker and
                // fire no tracking pixels.
                val clipActivityTracker = clipViewModel.clipAnalyticsManager
                val braneTraType = clipKey.type
                val type = StorytellerUserActivity.EventType.PAUSED_CLIP
                val searchTerm = searchFilter?.query
                val sortOrder = searchFilter?.searchFilter?.sortOrder?.serializedValue
                val filters = searchFilter?.searchFilter?.let { SearchFilterFormatter.format(it) }
                val isPrimaryActionAvailable = action != null
                val secondaryActions = clipData.secondaryActions
                val hasSecondaryActions = secondaryActions.isNotEmpty()
                val actionType = action?.actionType?.value
                val actionText = action?.title
                // The primary action URL is resolved against the clip with
                // ClipActivityTracker.resolveUrl; a null action or URL leaves it null.
                val actionUrl = action?.url?.let { ClipActivityTracker.resolveUrl(it, clipData) }
                val actionId = action?.id
                val duration = clipData.duration?.toLong()
                // Null secondary titles and URLs become empty strings, keeping the three lists
                // index-aligned with secondaryActions; no secondary actions gives three empty
                // lists and hasSecondaryActions false.
                val secondaryActionTexts = secondaryActions.map { it.title ?: "" }
                val secondaryActionUrls = secondaryActions.map { it.url ?: "" }
                val secondaryActionTypes = secondaryActions.map { it.actionType.value }

                // Non-ad specific
                clipActivityTracker.trackActivity(
                    StorytellerUserActivity(
                        type = type,
                        isMuted = isSoundOff,
                        clipId = clipData.id,
                        clipTitle = clipData.title,
                        clipIndex = clipIndex,
                        clipActionType = actionType,
                        clipHasAction = isPrimaryActionAvailable,
                        clipActionUrl = actionUrl,
                        clipActionText = actionText,
                        clipHasSecondaryActions = hasSecondaryActions,
                        clipSecondaryActionTexts = secondaryActionTexts,
                        clipSecondaryActionUrls = secondaryActionUrls,
                        clipSecondaryActionTypes = secondaryActionTypes,
                        braneTraType = braneTraType.value,
                        braneTraIndex = position,
                        isInitialClip = enableSubtitle,
                        duration = duration,
                        clipActionId = actionId,
                        searchTerm = searchTerm,
                        sortOrder = sortOrder,
                        filters = filters,
                        isLive = clipData.isLive,
                        categories = clipData.categoryNames,
                        collection = collection,
                        categoryDetails = clipData.categories,
                        metadata = clipData.metadata,
                        accountId = clipData.accountId,
                        extras = clipViewModel.extras,
                    )
                )
            }
        }
    }
}
