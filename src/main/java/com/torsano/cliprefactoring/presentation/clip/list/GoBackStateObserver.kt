/*
 * Forwards go-back requests from the embedded clips state to the refresh handler, suspending while
 * it collects them.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class GoBackStateObserver(
    private val clipsState: StorytellerEmbeddedClipsState?,
    private val navigator: ClipListRefreshHandler,
) {
    suspend fun observe() {
        clipsState ?: return
        clipsState.listener?.onDataLoadStarted()
        // The listener hears of a load start once, before collecting. Null emissions are skipped.
        clipsState.goBackState.collect { goBackState ->
            val state = goBackState ?: return@collect
            navigator.onBack(
                state.categoryIndex,
                state.selectedCategoryId,
                state.selectedItemIndex,
                state.selectedClipId,
            )
        }
    }
}
