/*
 * Handles a tap on a clip's primary action. It first logs an ACTION_BUTTON_TAPPED activity through
 * the TV analytics service. For a DOWNLOAD action with a target, it then hands the target to the
 * Storyteller delegate and updates the current clip's like state inside the view model's scope.
 */
package com.torsano.ui.tv

import app.clips4.ClipViewModel
import app.timing.ClipTvAnalyticsServiceImpl
import app.interactions.ClipInteractionsController
import com.torsano.Storyteller
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.settings.entities.ActionType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClipActionHandler(private val viewModel: ClipViewModel) : (Clip) -> Unit {
    override fun invoke(clip: Clip) {
        // A tapped clip with no primary action returns here, so nothing is logged and no action
        // runs.
        val action = clip.primaryAction ?: run {
            return
        }
        viewModel.clipAccountExists.let { acctFlow ->
            val interactions = acctFlow as ClipInteractionsController
            // idx is zero-based, and the activity reports idx + 1, so the first page logs
            // clipIndex 1.
            val idx = interactions.pager.currentPage
            // The logged clip is the one on the pager's current page and shadows the parameter.
            // Only the action handled in the switch below comes from the tapped clip.
            val clip = interactions.braneTra.clips[idx]
            val clipCount = interactions.clipCount()
            val braneTra = interactions.braneTra
            val clipAction = clip.primaryAction
            val analytics = interactions.analyticsService as ClipTvAnalyticsServiceImpl
            val actionUrl = clipAction?.target
            // share targets are not reported as the action url
            val trackedUrl =
                if (actionUrl != null && clipAction?.actionType != ActionType.SHARE) actionUrl else null

            // log the action tapped interaction
            analytics.logActivity(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.ACTION_BUTTON_TAPPED,
                    isAd = false,
                    clipId = clip.id,
                    clipTitle = clip.title,
                    clipIndex = idx + 1,
                    clipActionType = clipAction?.actionType?.value,
                    isLive = clip.isLive,
                    clipActionUrl = trackedUrl,
                    clipActionText = clipAction?.text,
                    actionKind = "primary",
                    actionIndex = null,
                    primaryActionText = clipAction?.text,
                    primaryActionUrl = clipAction?.target,
                    primaryActionType = clipAction?.actionType?.value,
                    clipHasAction = clip.actions.isNotEmpty(),
                    categories = clip.categories,
                    categoryTitles = clip.categoryTitles,
                    categoryTypes = clip.categoryTypes,
                    collection = analytics.feedTypeMapper.map(interactions.braneTraType),
                    clipsCount = clipCount,
                    isInitialBuffering = false,
                    duration = clip.duration?.toLong(),
                    title = clip.title,
                    actionText = clipAction?.text,
                    actionExternalId = clipAction?.externalId,
                    braneTraId = braneTra.id,
                    storyId = null,
                    storyTitle = null,
                    storyIndex = null,
                    isLiked = clip.isLiked,
                    topics = clip.topics,
                    location = interactions.location,
                    links = clip.links,
                    metadata = clip.metadata,
                )
            )

            // Every action type is logged before this switch. Only DOWNLOAD does more, and a
            // DOWNLOAD without a target is only logged.
            when (action.actionType) {
                ActionType.DOWNLOAD -> {
                    action.target?.let { url ->
                        Storyteller.storytellerDelegate?.userNavigatedToApp(url)
                        // The like update runs in a coroutine launched in the view model's scope,
                        // so it may finish after invoke returns. The delegate call above is
                        // skipped when no delegate is set.
                        viewModel.viewModelScope.launch {
                            viewModel.updateCurrentClipDidLike()
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
