/*
 * Bundles every input of the clip list screen body into one object. Its composable invoke hands
 * those inputs to renderClipBody unchanged. The inputs include the search query, load and list
 * state, paging flags, and tab and navigation objects. They also include callbacks for selection,
 * paging, refresh, sheets, sharing, reporting, likes and follows.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.Composable
import app.audio.ClipListParams
import app.clip.screen.ClipListState
import app.clip.screen.renderClipBody
import clip2.ClipKey
import clip2.ClipModel
import meldedor.ClipViewState
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipTabs
import com.torsano.domain.entities.Action
import com.torsano.ui.bottomsheet.BottomSheetConfig
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import settings.CategorySettings

/**
 * Each argument is a public val, so the whole set can be built once and passed around as one
 * value. Every field maps one to one onto the same-named parameter of renderClipBody, so a new
 * parameter there must be added both here and in the invoke call.
 */
class ClipListContentLambda(
    val searchQuery: String,
    val loadState: ClipKey,
    val listState: ClipListState,
    val enabled: Boolean,
    val searchBar: SearchInput,
    val embeddedState: StorytellerEmbeddedClipsState,
    val clipsFlow: ClipListParams,
    val autoLoad: Boolean,
    val hasMore: Boolean,
    val initialPage: Int,
    val items: CategorySettings,
    val pageConfig: ClipViewState,
    val onClipSelected: (ClipModel) -> Unit,
    val onOpen: ReloadOnReasonHandler,
    val onDelete: SelectedClipRefresh,
    val onSwipe: ClipPrefetchAction,
    val onPageChanged: (Int, Int) -> Unit,
    val swipeState: MarkClipViewed,
    val onAction: (Action) -> Unit,
    val tabs: ClipTabs,
    val onRefreshDone: ClipSelectionHandler,
    val onTabChange: (Int) -> Unit,
    val onNavigate: (String, String) -> Unit,
    val navigator: ClipListRefreshHandler,
    val onRetry: () -> Unit,
    val scrollState: PreviousClipLambda,
    val overlayState: PreviousClipHandler,
    val onBottomSheet: (BottomSheetConfig) -> Unit,
    val onClose: () -> Unit,
    val onShare: () -> Unit,
    val onReport: () -> Unit,
    val showBanner: Boolean,
    val onLike: (ClipModel) -> Unit,
    val onFollow: (ClipModel) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Arguments go by name, so reordering constructor fields cannot swap two values of the
        // same type, such as the () -> Unit callbacks onRetry, onClose, onShare and onReport.
        renderClipBody(
            searchQuery = searchQuery,
            loadState = loadState,
            listState = listState,
            enabled = enabled,
            searchBar = searchBar,
            embeddedState = embeddedState,
            clipsFlow = clipsFlow,
            autoLoad = autoLoad,
            hasMore = hasMore,
            initialPage = initialPage,
            items = items,
            pageConfig = pageConfig,
            onClipSelected = onClipSelected,
            onOpen = onOpen,
            onDelete = onDelete,
            onSwipe = onSwipe,
            onPageChanged = onPageChanged,
            swipeState = swipeState,
            onAction = onAction,
            tabs = tabs,
            onRefreshDone = onRefreshDone,
            onTabChange = onTabChange,
            onNavigate = onNavigate,
            navigator = navigator,
            onRetry = onRetry,
            scrollState = scrollState,
            overlayState = overlayState,
            onBottomSheet = onBottomSheet,
            onClose = onClose,
            onShare = onShare,
            onReport = onReport,
            showBanner = showBanner,
            onLike = onLike,
            onFollow = onFollow
        )
    }
}
