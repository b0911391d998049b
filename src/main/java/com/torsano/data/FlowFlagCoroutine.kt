package com.torsano.data

import app.ads2.StoriesDataModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import loading.LoadingEvents
import loading.LoadingManagerImpl

// Waits for the first matching loading event, then sets the loading state flag.
internal suspend fun flowFlagCoroutine(viewModel: StoriesDataModel) {
    (viewModel.dependencies.loadingManager as LoadingManagerImpl).loadingManagerEvents
        .filterIsInstance<LoadingEvents.WidgetOpenProgress>()
        .first()
    // Reached only after a WidgetOpenProgress event arrives. Events of other types are skipped. If
    // the flow ends first, first() throws and the flag stays unset.
    viewModel.loadingState.update { true }
}
