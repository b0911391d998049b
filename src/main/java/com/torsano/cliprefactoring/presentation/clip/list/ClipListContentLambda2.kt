/*
 * Stores every argument of renderPagerEffects as a field, so the composable call can be passed
 * around as an object and run later.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.o_2
import androidx.compose.runtime.Composable
import clip2.BraneTraModel
import clip2.ClipKey
import app.audio.ClipListParams
import app.clip.screen.renderPagerEffects
import meldedor.ClipViewState
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler

/**
 * Renders the pager effects again with the captured arguments.
 */
class ClipListContentLambda2(
    private val isVisible: Boolean,
    private val viewModel: ClipListParams,
    private val feedConfig: ClipKey,
    private val clipsState: BraneTraModel,
    private val pagerState: o_2,
    private val tracker: ClipViewState,
    private val uiState: ReloadOnReasonHandler,
    private val onClose: () -> Unit,
    private val navigator: ClipListRefreshHandler,
    private val onClipSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each field is passed by name and unchanged. The values are fixed when the object is
        // built, so a changed value such as isVisible only reaches renderPagerEffects through a
        // new instance.
        renderPagerEffects(
            isVisible = isVisible,
            viewModel = viewModel,
            feedConfig = feedConfig,
            clipsState = clipsState,
            pagerState = pagerState,
            tracker = tracker,
            uiState = uiState,
            onClose = onClose,
            navigator = navigator,
            onClipSelected = onClipSelected
        )
    }
}
