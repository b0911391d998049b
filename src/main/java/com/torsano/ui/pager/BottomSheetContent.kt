/*
 * Collects the pager view model's bottom-sheet state and passes it to the sheet renderer. A plain
 * dismiss goes to the fragment, while close and retry go to the view model.
 */
package com.torsano.ui.pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.pager.StoryFragment
import app.pager.SheetStateRenderer

/**
 * Renders the bottom sheet state of the story view model while the fragment is resumed.
 */
@Composable
internal fun BottomSheetContent(
    fragment: StoryFragment
) {
    val viewModel = fragment.storyPagerViewModel
    // Collection pauses below RESUMED, so the sheet keeps its last state while the fragment is
    // paused.
    val sheetState by viewModel.bottomSheetFlow.collectAsStateWithLifecycle(
        minActiveState = Lifecycle.State.RESUMED
    )
    SheetStateRenderer.renderSheet(
        sheetState = sheetState,
        onDismiss = { fragment.dismissBottomSheet() },
        onDismissAndClose = viewModel::dismissBottomSheet,
        onSheetAction = viewModel::retryBottomSheet,
    )
}
