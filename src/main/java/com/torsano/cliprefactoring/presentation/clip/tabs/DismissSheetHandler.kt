/*
 * Works in an order that matters: it cleans up the web view for the sheet's url, then stores a
 * ClosedSheetState, then sends an analytics report built from the sheet state read back
 * afterwards.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import app.interactions.ClipActivityTracker
import app.bottomsheet.BottomSheetModel
import app.clip.viewmodel2.ClipViewModel
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import app.async.Preconditions
import app.pager.ClosedSheetState
import app.ui.sheet.LoadingState

// Releases the dismissed sheet's web view, closes the sheet and reports the dismissal.
class DismissSheetHandler internal constructor(
    private val viewModel: ClipViewModel
) : (BottomSheetModel?) -> Unit {

    /**
     * A null model, a null url, or a url with no preloaded container skips cleanup, but the sheet
     * is still closed.
     */
    override fun invoke(sheetModel: BottomSheetModel?) { sheetModel?.url?.let { url -> viewModel.webViewPreloader.containers[url]?.let { container ->
                container.webView?.destroy()
                // The container itself stays in the preloader but is emptied: its view reference
                // is cleared, its scope is cancelled and its state is reset to a fresh
                // LoadingState.
                container.webView = null
                container.scope.cancel()
                container.state.value = LoadingState("")
            }
        }
        // update retries its copy until the write succeeds, so fields changed elsewhere in the
        // meantime are kept.
        viewModel.uiStateFlow.update({
            it.copy(
                bottomSheetState = ClosedSheetState(sheetModel),
            )
        })
        // A report is sent only when there is a current clip and uiState holds a ClosedSheetState
        // with a non-null model.
        viewModel.uiState.value.currentClip?.let { clip ->
            val currentSheetState = viewModel.uiState.value.bottomSheetState as? ClosedSheetState
            // This sheetModel shadows the parameter, so sheetId comes from the state read back and
            // not from the argument.
            currentSheetState?.sheetModel?.let { sheetModel ->
                (viewModel.clipAnalyticsManager as ClipActivityTracker).report(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.DISMISSED_SHEET,
                    isMuted = viewModel.uiStateFlow.value.isMuted,
                    clipId = clip.id,
                    clipTitle = clip.title,
                    clipIndex = clip.initialized,
                    clipActionType = clip.primaryAction?.type?.value,
                    clipHasAction = clip.primaryAction != null,
                    clipActionUrl = clip.primaryAction?.url?.let {
                        ClipActivityTracker.filterShareUrl(it, clip)
                    },
                    clipActionText = clip.primaryAction?.text,
                    duration = viewModel.getClipDuration().toLong(),
                    searchTerm = viewModel.searchQuery?.query,
                    searchSort = viewModel.searchQuery?.filter?.sortOrder?.serializedValue,
                    searchFilter = viewModel.searchQuery?.filter?.let { Preconditions.filterToString(it) },
                    isLive = clip.isLive,
                    collection = viewModel.clipKey.collection,
                    categories = clip.categories.map { it.name },
                    sheetId = sheetModel.id,
                    eyebrow = clip.eyebrow,
                )
            )
            }
        }
    }
}
