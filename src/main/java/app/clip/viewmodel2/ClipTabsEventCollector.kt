/*
 * Consumes card UI events as a flow collector and reacts only to bottom-sheet events; every other
 * event is ignored. For a ShowBottomSheetEvent it first writes the new sheet state and
 * primary-button flag into the view model's UI state. It then reads the current state back to
 * decide whether to send an analytics report. A report goes out only when a current clip exists
 * and the stored sheet state is an OpenByStorytellerState, so the update must come before the
 * read.
 */
package app.clip.viewmodel2

import androidx.lifecycle.viewModelScope
import app.pager.OpenByStorytellerState
import cards.CardUiEvent as CardEvent
import cards.ShowBottomSheetEvent
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.async.Preconditions
import app.interactions.ClipActivityTracker

class ClipTabsEventCollector(
    private val tabsViewModel: ClipViewModel
) : FlowCollector<CardEvent> {
    override suspend fun emit(value: CardEvent) {
        when (value) {
            is ShowBottomSheetEvent -> {
                // MutableStateFlow.update applies the copy atomically to the latest value, so
                // fields other than the two replaced here keep whatever another writer set.
                tabsViewModel.uiStateFlow.update {
                    it.copy(
                        bottomSheetState = value.state,
                        isPrimaryButtonClicked = value.isPrimaryButtonClicked
                    )
                }
                // A null current clip, or any sheet state other than OpenByStorytellerState, skips
                // the report entirely; nothing else is done for this event.
                tabsViewModel.uiState.value.currentClip?.let { clip ->
                    (tabsViewModel.uiState.value.bottomSheetState as? OpenByStorytellerState)?.let { state ->
                        (tabsViewModel.clipAnalyticsManager as ClipActivityTracker).report(
                            StorytellerUserActivity(
                                type = StorytellerUserActivity.EventType.OPENED_SHEET,
                                isMuted = tabsViewModel.uiStateFlow.value.isMuted,
                                clipId = clip.id,
                                clipTitle = clip.title,
                                clipIndex = clip.initialized,
                                clipActionType = clip.primaryAction?.type?.value,
                                clipHasAction = clip.primaryAction != null,
                                clipActionUrl = clip.primaryAction?.url?.let {
                                    // The action URL is reported only after filterShareUrl runs on
                                    // it with the clip, and it stays null when the clip has no
                                    // primary action.
                                    ClipActivityTracker.filterShareUrl(
                                        it,
                                        clip
                                    )
                                },
                                clipActionText = clip.primaryAction?.text,
                                duration = tabsViewModel.getClipDuration().toLong(),
                                searchTerm = tabsViewModel.searchQuery?.query,
                                searchSort = tabsViewModel.searchQuery?.filter?.sortOrder?.serializedValue,
                                searchFilter = tabsViewModel.searchQuery?.filter?.let {
                                    // The filter is turned into a string only when a search query
                                    // with a filter is present; otherwise searchFilter is null.
                                    Preconditions.filterToString(it)
                                },
                                openedReason = OpenedReason.CLIP_ACTION_BUTTON.serializedValue,
                                isLive = clip.isLive,
                                categories = clip.categories.map { it.name },
                                collection = tabsViewModel.clipKey.collection,
                                sheetId = state.sheetModel.id,
                                eyebrow = clip.eyebrow,
                            )
                        )
                    }
                }

            }

            else -> {}

        }
    }
}
