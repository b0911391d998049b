/*
 * Wraps clip event observation in a composable. Content passes the list state, the optional
 * embedded clips state and the refresh handler to observeClipEvents, so it must be called from
 * composition.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.Composable
import app.clip.screen.ClipListState
import app.clip.screen.observeClipEvents
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class ClipsContentWrapper(
    private val stateHolder: ClipListState,
    private val clipsState: StorytellerEmbeddedClipsState?,
    private val navigator: ClipListRefreshHandler,
) {
    @Composable
    fun Content() {
        observeClipEvents(
            stateHolder = stateHolder,
            clipsState = clipsState,
            navigator = navigator,
        )
    }
}
