/*
 * Handles a follow tap on a clip's category, using the follow settings in the view model's current
 * behavior for that category type. If the type is followable, it launches the follow in the view
 * model scope, may notify the delegate, tracks the event and marks the UI state as followed.
 * Otherwise, if a limit is configured, it sets the limit flag in the UI state and tracks that the
 * limit was reached. onComplete runs last on every path, even when neither branch applies.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import viewmodel.updateState
import tracking.trackFollowLimitReached
import com.torsano.Storyteller
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Follows the clip's category when following is enabled for its type;
// otherwise, when a follow limit applies, flags the limit in the UI state and tracks it.
internal class FollowCategoryAction(
    private val viewModel: ClipViewModel,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val behavior = viewModel.stateStore.state.value.behavior
        val clip = viewModel.clip
        val followSetting = behavior.followableCategory(clip.clipCategory?.type)
        val isFollowable = followSetting?.isFollowable
        val category = clip.clipCategory
        val limit = behavior.followableCategoryLimit(category?.type)
        val origin = viewModel.origin
        val uiState = viewModel.uiState
        // isFollowable is nullable, so a missing setting or a null flag falls through to the limit
        // check.
        if (isFollowable == true) {
            if (category != null) {
                // The follow runs asynchronously, so the delegate call, tracking and state update
                // below do not wait for it to finish.
                viewModel.viewModelScope.launch { followCategory(viewModel, category) }
                // The delegate is notified only when the integration type is not "storyteller",
                // and only if a delegate is set.
                if (viewModel.settingsService.repository.current().integrationType != "storyteller") {
                    val storytellerDelegate = Storyteller.storytellerDelegate
                    storytellerDelegate?.categoryFollowActionTaken(category, true)
                }
                viewModel.activityTracker.trackCategoryFollowed(
                    category,
                    clip,
                    clip.index,
                    origin.id,
                    "On Clip",
                    origin.label,
                    viewModel.collectionIndex,
                    viewModel.searchInput,
                    clip.isLive,
                    uiState.value.isExpanded,
                    viewModel.analyticsOrigin
                )
            }
            // This runs whenever the type is followable, even when the clip has no category and
            // nothing was followed or tracked.
            updateState(uiState, FollowedStateUpdate)
        } else if (limit != null) {
            uiState.update { it.copy(isFollowLimitReached = true) }
            val action = limit.action
            trackFollowLimitReached(
                viewModel.activityTracker,
                clip,
                clip.index,
                origin.id,
                viewModel.searchInput,
                origin.label,
                viewModel.collectionIndex,
                clip.isLive,
                action?.url,
                action?.text,
                limit.title,
                "On Clip",
                viewModel.analyticsOrigin
            )
        }
        onComplete()
    }
}
