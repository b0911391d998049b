/*
 * Builds and reports a dismissed-category user activity for one clip. send reads the clip model
 * and category from the analytics data, along with the current search input, the clip's primary
 * action and the global mute state. It then hands a single StorytellerUserActivity to the view
 * model's analytics manager. Nothing is sent when there is no analytics data, or when the load
 * mode is not the third one.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import app.async.Preconditions
import app.clip.viewmodel.ClipAnalyticsData
import app.clip.viewmodel.ClipViewModel
import app.interactions.ClipActivityTracker
import clip2.ClipKey
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.ui.search.SearchInput

internal class DismissCategoryEventSender(
    private val analyticsData: ClipAnalyticsData?,
    private val feedMode: ClipLoadMode,
    private val clipViewModel: ClipViewModel,
    private val route: ClipListRoute,
    private val searchParams: SearchInput?,
    private val clipKey: ClipKey,
) {
    fun send() {
        // A null analyticsData ends the call before any other value is read, so nothing is
        // reported.
        val analyticsData = analyticsData ?: return
        // Dismissals are only reported for the third load mode.
        if (feedMode.ordinal != 2) return
        val clipModel = analyticsData.clip
        val openedFromMoreButton = clipModel.initialized
        val interactionSource = route.collectionId
        val forwardedSearchInput = searchParams
        val activeClipKey = clipKey
        val isPlaying = clipModel.isPlaying
        // The mute state is read when send runs, so the event records whether sound was muted at
        // the moment of dismissal.
        val muted = clipViewModel.globalMuteStateManager.mutedState.value
        // Requires the view model's analytics manager to be a ClipActivityTracker; otherwise this
        // cast throws ClassCastException and nothing is reported.
        val activityLogger = clipViewModel.clipAnalyticsManager as ClipActivityTracker

        // The reported current category is the first of the clip's categories whose externalId
        // equals this ID; if none matches, it is null.
        val categoryKey = analyticsData.categoryId
        val categoryName =
            clipModel.categories.firstOrNull { it.externalId == categoryKey }?.name
        // All three search fields are null when no search input was passed; the filter is
        // serialized with Preconditions.filterToString.
        val searchQuery = forwardedSearchInput?.query
        val searchFilter = forwardedSearchInput?.filter
        val searchSortOrder = searchFilter?.sortOrder?.serializedValue
        val serializedSearchFilter = searchFilter?.let(Preconditions::filterToString)
        val primaryAction = clipModel.primaryAction
        val hasPrimaryAction = primaryAction != null
        val secondaryActions = clipModel.secondaryActions
        val hasSecondaryActions = secondaryActions.isNotEmpty()
        val actionType = primaryAction?.type?.value
        val primaryActionLabel = primaryAction?.text
        // The action URL is passed through filterShareUrl together with the clip model before it
        // is reported; a missing action or URL leaves it null.
        val primaryActionDeepLink = primaryAction?.url?.let { ClipActivityTracker.filterShareUrl(it, clipModel) }
        val secondaryActionTitles = secondaryActions.map { it.text.orEmpty() }
        val secondaryActionDeepLinks = secondaryActions.map { it.url.orEmpty() }
        val secondaryActionTypes = secondaryActions.map { it.type.value }
        // The activity has no fields for the secondary actions.
        activityLogger.report(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.DISMISSED_CATEGORY,
                clipId = clipModel.id,
                clipTitle = clipModel.title,
                clipActionType = actionType,
                clipHasAction = hasPrimaryAction,
                clipActionUrl = primaryActionDeepLink,
                clipActionText = primaryActionLabel,
                clipIndex = analyticsData.collectionCount,
                collection = interactionSource,
                currentCategory = clipModel.categories.firstOrNull { it.externalId == categoryKey },
                categories = clipModel.categories.map { it.name },
                categoryDetails = clipModel.categories,
                duration = clipModel.duration?.toLong(),
                searchTerm = searchQuery,
                searchSort = searchSortOrder,
                searchFilter = serializedSearchFilter,
                metadata = clipModel.metadata?.mapValues { it.value.toString() },
                isLive = clipModel.isLive,
                eyebrow = clipModel.eyebrow,
                isMuted = muted,
            ),
        )
    }
}
