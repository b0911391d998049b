package app.clip.viewmodel2

import androidx.lifecycle.viewModelScope
import app.pager.OpenByStorytellerState
import cards.CardEvent
import cards.RefreshEvent
import cards.ShowBottomSheetEvent
import com.torsano.cliprefactoring.presentation.clip.tabs.ReloadTabsCoroutine
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import search.SearchFilters
import app.interactions.ClipActivityTracker

/**
 * Handles refresh and bottom-sheet card events and ignores every other event.
 */
class ClipTabsEventCollector(
    private val tabsViewModel: ClipViewModel
) : FlowCollector<CardEvent> {
    override suspend fun emit(value: CardEvent) {
        when (value) {
            is RefreshEvent -> {
                // The reload runs in viewModelScope, so emit returns without waiting for it.
                tabsViewModel.viewModelScope.launch {
                    ReloadTabsCoroutine(tabsViewModel).invoke()
                }
            }

            is ShowBottomSheetEvent -> {
                // Update first, because the logging below reads the sheet state and button flag
                // back from state.
                tabsViewModel.uiStateFlow.update {
                    it.copy(
                        bottomSheetState = value.state,
                        isPrimaryButtonClicked = value.isPrimaryButtonClicked
                    )
                }
                // Logs only when a clip is current and the sheet was opened as
                // OpenByStorytellerState; other sheet states are stored without logging.
                tabsViewModel.uiState.value.currentClip?.let { clip ->
                    (tabsViewModel.uiState.value.bottomSheetState as? OpenByStorytellerState)?.let { state ->
                        tabsViewModel.clipAnalytics.logActivity(
                            StorytellerUserActivity(
                                eventType = StorytellerUserActivity.EventType.OPENED_SHEET,
                                muted = tabsViewModel.uiStateFlow.value.isMuted,
                                feedItemId = clip.id,
                                feedItemTitle = clip.title,
                                clipPositionInSection = clip.initialized,
                                buttonType = clip.primaryAction?.type?.value,
                                hasButton = clip.primaryAction != null,
                                actionUrl = clip.primaryAction?.url?.let {
                                    // The action URL is logged only after filterShareUrl processes
                                    // it.
                                    ClipActivityTracker.filterShareUrl(
                                        it,
                                        clip
                                    )
                                },
                                buttonId = clip.primaryAction?.text,
                                hasActions = clip.secondaryActions?.isNotEmpty(),
                                actionListId = clip.secondaryActions?.map { it.text ?: "" },
                                actionListURL = clip.secondaryActions?.map { it.url ?: "" },
                                actionListType = clip.secondaryActions?.map {
                                    // The id, URL and type lists keep one entry per secondary
                                    // action in the same order; missing text or URL becomes an
                                    // empty string.
                                    it.type.value
                                },
                                sectionType = tabsViewModel.uiState.value.currentTabType.value,
                                duration = tabsViewModel.getClipDuration(),
                                itemDuration = clip.duration?.toLong(),
                                itemTitle = clip.title,
                                buttonText = clip.primaryAction?.text,
                                buttonURL = clip.primaryAction?.linkUrl,
                                searchQuery = tabsViewModel.searchQuery?.query,
                                sort = tabsViewModel.searchQuery?.filter?.sortOrder?.serializedValue,
                                filter = tabsViewModel.searchQuery?.filter?.let {
                                    // Null when there is no search query or it has no filter.
                                    SearchFilters.serializeFilter(
                                        it
                                    )
                                },
                                openedReason = OpenedReason.CLIP_ACTION_BUTTON.serializedValue,
                                isLive = clip.isLive,
                                categories = clip.categories,
                                sectionId = tabsViewModel.clipKey.id,
                                navigableCategories = clip.navigableCategories,
                                metadata = clip.metadata,
                                sheetId = state.sheetModel.id,
                                sheetHeight = state.sheetModel.sheetHeight.asInt(),
                                sheetTitle = state.sheetModel.title,
                                eyebrow = clip.eyebrow,
                                extras = tabsViewModel.extras
                            )
                        )
                    }
                }

            }

            else -> {}

        }
    }
}
