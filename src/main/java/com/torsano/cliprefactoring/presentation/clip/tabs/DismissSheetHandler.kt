package com.torsano.cliprefactoring.presentation.clip.tabs

import app.interactions.ClipActivityTracker
import app.bottomsheet.BottomSheetModel
import app.clip.viewmodel2.ClipViewModel
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import searchfilters.SearchOrderHelper
import app.pager.ClosedSheetState
import app.ui.sheet.LoadingState

// Releases the dismissed sheet's web view, closes the sheet and reports the dismissal.
class DismissSheetHandler internal constructor(
    private val viewModel: ClipViewModel
) : (BottomSheetModel?) -> Unit {

    /**
     * The web view is released only when the sheet has a url and a preloaded container exists for
     * it. The container stays in the map afterwards.
     */
    override fun invoke(sheetModel: BottomSheetModel?) { sheetModel?.url?.let { url -> viewModel.webViewPreloader.containers[url]?.let { container ->
                container.webView?.destroy()
                // The web view is destroyed before the reference is dropped, so destroy always
                // reaches the instance that was in use.
                container.webView = null
                // Cancelling the scope stops the container's pending work before its state is
                // reset to loading.
                container.scope.cancel()
                container.stateFlow.value = LoadingState("")
            }
        }
        // update retries its lambda until the write succeeds, so concurrent changes to other
        // fields are not lost.
        viewModel.uiStateFlow.update({
            // The closed state keeps the dismissed sheet model, which may be null.
            it.copy(
                bottomSheetState = ClosedSheetState(sheetModel),
            )
        })
        // A dismissal event is tracked only when there is a current clip and the closed state just
        // written holds a sheet model.
        viewModel.uiState.value.currentClip?.let { clip ->
            val currentSheetState = viewModel.uiState.value.bottomSheetState as? ClosedSheetState
            // Null secondary-action ids and urls become empty strings, so every list stays
            // index-aligned with secondaryActions. The tab type cast throws if its value is not a
            // String.
            currentSheetState?.sheetModel?.let { sheetModel ->
                viewModel.clipAnalytics.track(
                StorytellerUserActivity(
                    eventType = StorytellerUserActivity.EventType.DISMISSED_SHEET,
                    isMuted = viewModel.uiStateFlow.value.isMuted,
                    sessionId = clip.id,
                    streamName = clip.title,
                    index = clip.index,
                    secondaryActionType = clip.primaryAction?.type?.value,
                    isPrimaryAction = clip.primaryAction != null,
                    secondaryActionUrl = clip.primaryAction?.url?.let {
                        // The primary action's url is reported only after passing through the
                        // share-url filter.
                        ClipActivityTracker.filterShareUrl(it, clip)
                    },
                    secondaryActionTitle = clip.primaryAction?.id,
                    hasSecondaryActions = clip.secondaryActions?.isNotEmpty(),
                    secondaryActionTitles = clip.secondaryActions?.map { it.id ?: "" },
                    secondaryActionUrls = clip.secondaryActions?.map { it.url ?: "" },
                    secondaryActionTypes = clip.secondaryActions?.map { it.type.value },
                    tabType = viewModel.uiState.value.currentTabType.value as String,
                    positionMs = viewModel.getClipDuration(),
                    duration = clip.duration?.toLong(),
                    clipTitle = clip.title,
                    streamAction = clip.primaryAction?.id,
                    primaryActionTitle = clip.primaryAction?.title,
                    searchDataSource = viewModel.searchQuery?.dataSource,
                    searchSortOrder = viewModel.searchQuery?.filter?.sortOrder?.serializedValue,
                    searchOrder = viewModel.searchQuery?.filter?.let { SearchOrderHelper.serialize(it) },
                    isLive = clip.isLive,
                    navigableCategories = clip.navigableCategories,
                    streamId = viewModel.clipKey.collection,
                    categories = clip.categories,
                    metadata = clip.metadata,
                    sheetId = sheetModel.id,
                    sheetHeight = sheetModel.sheetHeight.asInt(),
                    sheetTitle = sheetModel.title,
                    subtitleUrl = clip.subtitleUrl,
                    extra = viewModel.extras
                )
            )
            }
        }
    }
}
