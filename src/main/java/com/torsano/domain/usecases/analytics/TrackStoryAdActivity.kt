/*
 * Builds a muted or unmuted ad event for the current ad page and sends it through the view model's
 * ad analytics sink. The event is filled from the current story and page, category list, stored
 * settings, search query and player position. It then suspends until the derived ad event flow
 * emits its first element, which becomes the ad view. The mute flag is read only after that wait.
 * That flag chooses the event type: MUTED_AD when muted, otherwise UNMUTED_AD. The same flag also
 * sets isMuted.
 */
package com.torsano.domain.usecases.analytics

import android.view.View
import app.async.Preconditions
import app.interactions.AnalyticsSink
import app.interactions.StoriesViewModel
import app.settings.SettingsRepositoryImpl
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.dtos.ActionTypeDto
import download.ActionManager
import com.torsano.feed.StoryCategoryLookup
import flows.DerivedFlow
import kotlinx.coroutines.flow.first

class TrackStoryAdActivity(private val s: StoriesViewModel) {

    suspend operator fun invoke() {
        // Story and page details are taken before waiting for the ad view
        val analytics = s.adAnalytics
        val story = s.currentStory
        // Position of the current story in the story state, reported later as itemIndex.
        val itemIndex = s.storyState.storyIndexOf(s.currentStory)
        val advertiserName = s.currentPage.advertiserName
        val adId = s.currentPage.adId
        val hasAction = s.currentPage.hasAction
        // The URL and target app are null when the page has no action.
        val webUrl = s.currentPage.action?.url
        val targetApp = s.currentPage.action?.targetApp
        // A copy of the data source's categories is taken here, and the story's category is looked
        // up from it when the event is built.
        val storyCategories = s.dataSource.categories.toList()
        // Loads the stored settings and converts the configured ad network, if there is one, to
        // its analytics type. This stays null when no ad network is set.
        val adNetwork = (s.settingsRepository as SettingsRepositoryImpl).loadSettings().adSettings.adNetwork?.toAnalyticsType()
        val searchQuery = s.searchQuery
        val adFormat = s.currentPage.standardAdMetaData?.adFormat
        val googleAdResponseId = s.currentPage.standardAdMetaData?.googleAdResponseId
        // The page's action type value is null-safe here, so fromValue receives null when the page
        // has no action or type. Its result is used without a null check when the event is built.
        val actionType = ActionTypeDto.fromValue(s.currentPage.action?.type?.value)
        // The transaction id comes from the current page together with the player's current
        // playback time.
        val transactionId = ActionManager.transactionIdFor(s.currentPage, s.storytellerPlayer.currentTime())
        // Suspends until the first element of a DerivedFlow over the ad event flow arrives. That
        // element becomes the event's ad view and may be null.
        val view = DerivedFlow(s.adEventFlow, 1).first() as View?
        val muted = s.muted
        (analytics as AnalyticsSink).track(
            StorytellerUserActivity(
                eventType = if (muted) StorytellerUserActivity.EventType.MUTED_AD else StorytellerUserActivity.EventType.UNMUTED_AD,
                itemIndex = itemIndex,
                categoryNames = story.categoryNames,
                categories = story.categories,
                category = StoryCategoryLookup.findCategory(
                    story,
                    storyCategories
                ),
                storyTitle = story.titles.longDisplay,
                storyDisplayTitle = story.titles.longDisplay,
                totalElements = story.pages.size,
                isMuted = muted,
                isLive = false,
                advertiserName = advertiserName,
                adId = adId,
                adView = view,
                appEvent = "stories",
                action = actionType.value,
                isActionVisible = hasAction,
                webUrl = webUrl,
                experience = s.extraData,
                transactionId = transactionId,
                previousReader = s.previousPageId,
                previousContext = s.previousStoryId,
                adPlacement = story.adPlacement.value,
                targetApp = targetApp,
                adFormat = adFormat?.value,
                googleAdResponseId = googleAdResponseId,
                adPosition = s.currentPage.adIndex,
                searchTerm = searchQuery?.filter?.let { Preconditions.serializeFilter(it) },
                searchQuery = searchQuery?.query,
                adNetwork = adNetwork?.value,
                sortedBy = searchQuery?.filter?.sortOrder?.serializedValue
            )
        )
    }
}
