/*
 * Records a like or unlike of the current clip in two steps. First it adds the clip id to the set
 * kept by the view model's ad loader, or removes it from the id cache reached through the ad
 * request store. Then it builds one StorytellerUserActivity from the view model's clip, key, mute
 * state, search filter and tracking parameters, and logs it through the analytics manager.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import analytics.DefaultClipAnalytics
import cache.ClipIdCache
import app.clip.state.ClipViewModel
import com.torsano.domain.entities.StorytellerUserActivity
import util.serializeFilters
import util.singleSet

class ClipLikeUpdater(private val viewModel: ClipViewModel, private val isLike: Boolean) {

    // Updates the cached liked clip ids and logs the like or unlike event.
    suspend operator fun invoke() {
        // The id is read once from the current value of uiStateFlow, before either branch runs.
        val clipId = viewModel.uiStateFlow.value.clip.id
        when {
            // A like wraps the id in a single-element set for addClipIds. An unlike removes the id
            // from the cache directly, and the cast throws ClassCastException if the cache is not
            // a ClipIdCache.
            isLike -> viewModel.adLoader.addClipIds(clipId.singleSet())
            else -> (viewModel.adRequestStore.dataSource.cacheHolder.cache as ClipIdCache).clipIds.remove(clipId)
        }

        // These values are read once, so the logged event reflects the view model at this moment.
        val clip = viewModel.clip
        val clipKey = viewModel.clipKey
        val isMuted = viewModel.uiState.value.isMuted
        // The cast throws if the manager is not a DefaultClipAnalytics.
        val analytics = viewModel.clipAnalyticsManager as DefaultClipAnalytics
        val searchFilter = viewModel.searchFilter
        val action = clip.action
        val actions = clip.actions
        // Action fields are null when the clip has no action, and search fields are null when
        // there is no search filter. In the per-action lists, a null text or url becomes an empty
        // string, so the lists stay index-aligned: two actions where only the second lacks a url
        // give urls ["u1", ""].
        analytics.logAnalyticsEvent(
            StorytellerUserActivity(
                type = if (isLike) StorytellerUserActivity.EventType.LIKED_CLIP else StorytellerUserActivity.EventType.UNLIKED_CLIP,
                clipIsMuted = isMuted,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = clip.index,
                clipActionType = action?.type?.value,
                clipHasAction = action != null,
                clipActionUrl = action?.url?.let { DefaultClipAnalytics.resolveActionUrl(it, clip) },
                clipActionText = action?.text,
                clipHasActions = actions.isNotEmpty(),
                clipActionTexts = actions.map { it.text ?: "" },
                clipActionUrls = actions.map { it.url ?: "" },
                clipActionTypes = actions.map { it.type.value },
                braneTraType = clipKey.braneTraType.value,
                clipPosition = viewModel.feedPosition,
                clipIsInitialization = clip.initialized,
                clipDuration = clip.duration?.toLong(),
                clipActionId = action?.id,
                searchTerm = searchFilter?.query,
                searchSort = searchFilter?.filters?.sortOrder?.serializedValue,
                searchFilter = searchFilter?.filters?.let { serializeFilters(it) },
                clipIsLive = clip.isLive,
                clipCategories = clip.categories,
                clipCollectionID = clipKey.collection,
                clipTags = clip.tags,
                clipMetadata = clip.metadata,
                clipSourceId = clip.sourceId,
                trackingParameters = viewModel.trackingParameters,
            ),
        )
    }
}
