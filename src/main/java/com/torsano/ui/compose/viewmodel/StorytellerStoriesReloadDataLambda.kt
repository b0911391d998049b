/*
 * Starts a data reload by optionally raising the loading state, then clearing the reloading
 * marker.
 */
package com.torsano.ui.compose.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun StorytellerEntryPointViewModel.reloadStoriesData(showLoading: Boolean) {
    if (showLoading) loadingState.update { true }
    isReloading = false
}
