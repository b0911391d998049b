package com.torsano.ui.pager

import di.DependencyGraph
import app.interactions.StoriesViewModel
import app.pager.StoryViewModel
import app.settings.SettingsRepository2
import app.settings.SettingsRepositoryImpl

/**
 * Applies a new muted flag to the view model and tracks the change.
 *
 * Uses the activity's view model to update the mute state and the tracker.
 */
class ThemeSettingChangeLambda(
    /** Activity that hosts the view model */
    private val activity: StoryPagerActivity
) {
    /**
     * Handles a change in the mute setting.
     *
     * @param newState new muted state
     */
    suspend operator fun invoke(newState: Boolean) {
        // PageFlowCollector calls this with each enabledFlow value from the audio focus manager,
        // so newState follows that flow.
        val viewModel: StoryViewModel = activity.viewModel
        // Local reference to the global mute state manager
        val globalMuteState = activity.globalMuteStateManager
        // Skip if the incoming value matches the current state
        if (globalMuteState.mutedState.value == newState) {
            // A value equal to the current muted state returns here with no settings load, tracker
            // update or event. Past this point a missing theme counts as not muted by default, and
            // the tracker's muted flag is set even when no current page exists to track.
            return
        }
        // Cast provider to access session-specific services
        val componentDownloadCompileTasks = DependencyGraph.getInstance()
        // Obtain the settings repository from dependency module
        val repository = componentDownloadCompileTasks.settingsService.get() as SettingsRepository2
        // Load current settings to get the theme configuration
        val settings = (repository as SettingsRepositoryImpl).loadSettings()
        // Apply the new mute state using the settings theme configuration
        globalMuteState.setMuteState(newState, settings.theme?.isMutedByDefault() ?: false, true)
        // Reference to the playback tracker
        val tracker = viewModel.analytics
        // Update the mute flag in the tracker helper
        (tracker.value as StoriesViewModel).muted = newState
        // Find the current page from the pager view model
        val page = viewModel.findCurrentPage()
        // Track mute toggle event when page is available
        if (page != null) {
            // Resolve the tracker helper
            val trackerHelper = tracker.value as StoriesViewModel
            // Track the mute toggle with the current page
            trackerHelper.trackMuteToggled(page, viewModel.getCurrentStory())
        }
    }
}
