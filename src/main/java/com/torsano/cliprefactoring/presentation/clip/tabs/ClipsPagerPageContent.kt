package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import meldedor.ClipViewState
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import app.audio.ClipListParams
import clip2.ClipKey
import layout.SecondaryClipState
import app.clip.screen.renderClipScreen
import app.pager.ClosedSheetState
import app.clip.viewmodel2.ClipTabsState

/**
 * Pager page content: index 0 renders the main clip screen, index 1 the collection's Following
 * feed, and any other index nothing. Invoked directly by the pager's page lambda.
 */
internal class ClipsPagerPageContent(
    val layoutModifier: ClipKey,
    val pagerState: PagerState,
    val openedReason: OpenedReason,
    val uiData: ClipTabsState,
    val isFirstLoad: Boolean,
    val searchQuery: String,
    val searchState: SearchInput?,
    val embeddedClipsState: StorytellerEmbeddedClipsState?,
    val clipsViewModelState: ClipListParams,
    val isLoading: Boolean,
    val showHeader: Boolean,
    val isInteractive: Boolean,
    val navigationActions: ClipViewState,
    val routeState: (ClipKey, String, String) -> Unit,
    val pageCountState: MutableIntState,
    val scrollHandler: (String) -> Unit,
    val tabCallbacks: (String) -> Unit,
    val navigator: () -> Unit,
    val onRetry: () -> Unit,
    val selectedPageState: MutableIntState,
    val openedReasonState: MutableState<OpenedReason>,
    val collapseFraction: MutableFloatState,
) {

    @Composable
    operator fun invoke(index: Int) {
        val pageIndex = index
        if (pageIndex != 0) {
            if (pageIndex != 1) {
                return
            }

            val pageLayout = layoutModifier.copy(type = SecondaryClipState)
            // Page 1 plays only when it is the pager's current page, the followable category is
            // not open, and the bottom sheet is closed.
            val showSearch = pagerState.currentPage == 1 && !isFirstLoad && uiData.bottomSheetState is ClosedSheetState
            // Page 1 passes an empty start clip, a null search state and feed model, and false where
            // page 0 passes isLoading and isInteractive.
            renderClipScreen(
                startClipId = "",
                clipKey = pageLayout,
                searchState = null,
                isVisible = showSearch,
                feed = null,
                theme = uiData.theme,
                state = embeddedClipsState,
                clipStateHolder = clipsViewModelState,
                isCompact = false,
                isEmbedded = showHeader,
                isAutoplay = false,
                openedReason = openedReasonState.value,
                followCategoryStatusModel = uiData.followCategoryStatusModel,
                clipAnalyticsHolder = navigationActions,
                onCategoryNavigate = routeState,
                onUpdatePullToRefreshProgress = { collapseFraction.floatValue = it },
                onOpenFollowableCategory = scrollHandler,
                onUpdateCurrentClip = tabCallbacks,
                onClickAction = {},
                onBackPressed = navigator,
                // An event while the Following feed is empty goes back to the first tab and reloads.
                onDismiss = ReloadClipsAction(rememberCoroutineScope(), navigationActions, pagerState, embeddedClipsState),
                tabIndex = selectedPageState.intValue,
                onOpenClip = { selectedPageState.intValue = it },
                onClose = null,
                onRefresh = null,
            )
            return
        }

        // Deeplink opens get no feed model.
        val searchInput = if (openedReason.isDeeplink()) null else uiData.braneTraModel
        val showSearch = pagerState.currentPage == 0 && !isFirstLoad && uiData.bottomSheetState is ClosedSheetState
        renderClipScreen(
            startClipId = searchQuery,
            clipKey = layoutModifier,
            searchState = searchState,
            isVisible = showSearch,
            feed = searchInput,
            theme = uiData.theme,
            state = embeddedClipsState,
            clipStateHolder = clipsViewModelState,
            isCompact = isLoading,
            isEmbedded = showHeader,
            isAutoplay = isInteractive,
            openedReason = openedReasonState.value,
            followCategoryStatusModel = uiData.followCategoryStatusModel,
            clipAnalyticsHolder = navigationActions,
            onCategoryNavigate = routeState,
            onUpdatePullToRefreshProgress = { collapseFraction.floatValue = it },
            onOpenFollowableCategory = scrollHandler,
            onUpdateCurrentClip = tabCallbacks,
            onClickAction = {},
            onBackPressed = navigator,
            tabIndex = pageCountState.intValue,
            onOpenClip = { pageCountState.intValue = it },
            // The start clip is cleared once the list has scrolled to it.
            onScroll = onRetry,
            onClose = null,
            onRefresh = null,
        )
    }

}
