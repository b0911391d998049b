/*
 * Stores every argument of renderClipPager as a constructor field and passes them back unchanged
 * when invoked, so that the whole pager screen can be handed around as one `@Composable () ->
 * Unit` value. No value is transformed on the way: each field goes out under the parameter name it
 * came in with. Adding or renaming a renderClipPager parameter therefore means editing the
 * constructor and the call together. Fields are read-only, so an instance always renders with the
 * values it was built with. A new instance is needed whenever uiState, isRefreshing, selectedIndex
 * or any other input changes.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.Composable
import category.CategorySettings
import clip2.ClipKey
import clip2.ClipModel
import clips.ClipsUiState
import clips.renderClipPager
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipNavigator
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerTabState
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchState
import player.PlayerState
import tags.TagCache

/**
 * clipsState is the only nullable field. The reload and open-clip handlers are typed as the final
 * classes ReloadOnReasonHandler and SelectedClipRefresh instead of bare function types, so only
 * instances of those classes can be passed in.
 */
class ClipsListContent(
    private val categoryId: String,
    private val clipKey: ClipKey,
    private val uiState: ClipsUiState,
    private val isVisible: Boolean,
    private val searchState: SearchState,
    private val clipsState: StorytellerEmbeddedClipsState?,
    private val playerState: PlayerState,
    private val isRefreshing: Boolean,
    private val isFullScreen: Boolean,
    private val selectedIndex: Int,
    private val categories: CategorySettings,
    private val tagCache: TagCache,
    private val onClipSelected: (ClipModel) -> Unit,
    private val onReload: ReloadOnReasonHandler,
    private val onOpenClip: SelectedClipRefresh,
    private val onCategoryChange: ClipPrefetchAction,
    private val onCategorySelected: (String, String) -> Unit,
    private val listActions: ClipListActions,
    private val onScroll: (ClipModel) -> Unit,
    private val tabState: ClipPagerTabState,
    private val onPlayRequest: LiveMatchTakeOverNamWidget,
    private val navigator: ClipNavigator,
    private val onBack: (OpenedReason) -> Unit,
    private val onPageChange: (Int, Int) -> Unit,
    private val onRefreshAction: () -> Unit,
    private val dialogState: MarkClipViewed,
    private val onShare: ClipShareAction,
    private val onReport: (String) -> Unit,
    private val onClipAction: (String) -> Unit,
    private val onDismiss: () -> Unit,
    private val onRetryConnection: () -> Unit,
    private val onSwipe: (OpenedReason) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every argument is passed by name, so reordering fields cannot silently swap callbacks
        // that share a type, such as onReport and onClipAction, or onBack and onSwipe.
        renderClipPager(
            categoryId = categoryId,
            clipKey = clipKey,
            uiState = uiState,
            isVisible = isVisible,
            searchState = searchState,
            clipsState = clipsState,
            playerState = playerState,
            isRefreshing = isRefreshing,
            isFullScreen = isFullScreen,
            selectedIndex = selectedIndex,
            categories = categories,
            tagCache = tagCache,
            onClipSelected = onClipSelected,
            onReload = onReload,
            onOpenClip = onOpenClip,
            onCategoryChange = onCategoryChange,
            onCategorySelected = onCategorySelected,
            listActions = listActions,
            onScroll = onScroll,
            tabState = tabState,
            onPlayRequest = onPlayRequest,
            navigator = navigator,
            onBack = onBack,
            onPageChange = onPageChange,
            onRefreshAction = onRefreshAction,
            dialogState = dialogState,
            onShare = onShare,
            onReport = onReport,
            onClipAction = onClipAction,
            onDismiss = onDismiss,
            onRetryConnection = onRetryConnection,
            onSwipe = onSwipe
        )
    }
}
