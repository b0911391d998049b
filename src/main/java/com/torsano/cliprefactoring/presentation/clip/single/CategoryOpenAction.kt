/*
 * Callback that handles the clip's category when one exists: it starts a category fetch on the
 * view model's scope, notifies the Storyteller delegate unless the loaded settings source is
 * "storyteller", and records an unfollow tap with analytics. Loading state is set first, and the
 * action reset and onComplete run afterwards whether or not a category was found.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.lifecycle.viewModelScope
import app.clip.state.ClipViewModel
import clipfeature.updateState
import com.torsano.Storyteller
import kotlinx.coroutines.launch
import app.settings.SettingsRepositoryImpl

internal class CategoryOpenAction(
    private val viewModel: ClipViewModel,
    private val onComplete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        viewModel.updateLoadingState()
        val clip = viewModel.clip

        // With no category nothing is fetched, notified or tracked, but the reset and onComplete
        // below still run.
        clip.clipCategory?.let { category ->

            viewModel.viewModelScope.launch(block = ClipCategoryFetcher(viewModel, category))

            if ((viewModel.settingsManager.themeSource as SettingsRepositoryImpl).loadSettings().source != "storyteller") {
                val storytellerDelegate = Storyteller.storytellerDelegate
                storytellerDelegate?.categoryFollowActionTaken(category, false)
            }

            viewModel.clipAnalyticsManager.trackUnfollowTap(
                category = category,
                clip = clip,
                clipProgress = clip.progress,
                section = viewModel.clipKey.collection,
                groupType = "On Clip",
                position = viewModel.clipKey.type,
                pageNumber = viewModel.feedPosition,
                searchTerm = viewModel.searchFilter,
                isPlayingOnStatsPageBeforeOpen = clip.isPlaying,
                wasWidgetExpanded = viewModel.uiState.value.isMuted,
                interactionAdditionalInformation = viewModel.extras,
            )
        }

        // The reset comes before onComplete, so the caller sees cleared actions when its callback
        // runs.
        viewModel.uiState.updateState(ResetActionsReducer.RESET_ACTIONS)
        onComplete()
    }
}
