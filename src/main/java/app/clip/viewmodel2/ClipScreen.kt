package app.clip.viewmodel2

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.platform.LocalContext
import app.audio.ClipListParams
import clip2.ClipKey
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipViewModelParameters
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.util.followablelayout.FollowableScreenState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.extensions.orFalse
import app.pager.ClosedSheetState
import clip2.ClipModel
import com.torsano.CardEvent
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.ClearLoadJobAction
import com.torsano.remote.dtos.PageType
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.followablelayout.FollowableAnchor
import meldedor.ClipViewState
import ui.swipe.SwipeState
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.clip.mapping.BraneTraMapper
import app.followable.FollowableCategoryScreen
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipChangeHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.SwipeLaunchAction
import com.torsano.ui.util.followablelayout.OffsetModifier
import followable.FollowableLayout
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.rememberPagerState
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipTabPageSelector
import com.torsano.cliprefactoring.presentation.clip.tabs.OpenSearchAction
import meldedor.FollowableCategoriesLimitsHolder.Companion.fromSettings

/**
 * The clip screen of one route: the screen view model's state, its lifecycle and playback effects,
 * and the clip lists of the route's clip key (clipPagerScreen: For You, and Following when the feed enables it)
 * in a FollowableLayout: the current clip's followable category screen is swiped in beside them. The bottom
 * sheet host is the next layer (not written yet).
 */
@Composable
internal fun clipScreen(
    startClipId: String,
    clipKey: ClipKey,
    searchInput: SearchInput?,
    isCompact: Boolean,
    theme: UiTheme.Theme,
    openedReason: OpenedReason,
    isEditable: Boolean,
    isSelectable: Boolean,
    clipAnalyticsHolder: ClipViewState,
    clipStateHolder: ClipListParams,
    onCategoryNavigate: (String, String, String) -> Unit,
    onBackPressed: ClipListRefreshHandler,
    onUpdateCurrentClipId: (String) -> Unit,
    state: StorytellerEmbeddedClipsState?,
    onMediaLoadingEvent: (CardEvent) -> Unit,
    onPageSelected: (ClipModel?, Int) -> Unit,
    onDismiss: (Boolean) -> Unit,
    onRetry: () -> Unit,
) {
    val context = LocalContext.current
    // The LocalContext here must be an Activity, or this cast throws ClassCastException.
    val activity = context as Activity

    val viewModel = viewModel<ClipViewModel>(
        factory = ClipViewModelParameters(theme, state, context, startClipId, clipKey, searchInput, isSelectable, clipAnalyticsHolder)
    )
    val stateFlow = viewModel.uiState.collectAsStateWithLifecycle()
    // The swipe state starts at OpenScreen. It is created once, so later passes keep its
    // position.
    val swipeState = remember { SwipeState(FollowableScreenState.OpenScreen, 18.0f.coerceIn(1.0f, 50.0f)) }

    // The playback inputs are read from the state's current value.
    val value = viewModel.uiState.value
    val clip = value.currentClip
    // isImageAd is true only for a native ad whose page is an IMAGE. A null clip gives false.
    val isImageAd = clip != null && clip.standardAdMetaData?.nativeAd != null && clip.pageType == PageType.IMAGE
    // Non-ad clips, and ads without ad metadata, count as ready.
    val adReady = if (clip != null && clip.isAd) {
        val adInfo = clip.standardAdMetaData
        if (adInfo != null) adInfo.isCustomControlsEnabled.orFalse() else true
    } else {
        true
    }
    // The playback setting applies only when the settings theme is enabled and the current clip
    // is a video that is not an image ad, and is ready.
    val applyPlaybackSetting = if (value.settingsTheme?.isEnabled().orFalse()) {
        clip?.pageType == PageType.VIDEO && !isImageAd && adReady
    } else {
        false
    }

    // ClearLoadJobAction receives the ON_PAUSE lifecycle event. (The applyPlaybackSetting-keyed
    // CollectWhenEnabled is not built yet: its mute collector has no source in this build.)
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE, onEvent = ClearLoadJobAction(viewModel))
    // ON_RESUME restarts the load job: the screen's action manager's events (a sheet to show).
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = com.torsano.cliprefactoring.presentation.clip.tabs.RestartLoadJobAction(viewModel))
    // Keyed on the expanded flag read from swipeState on this pass.
    val isExpanded = swipeState.state == FollowableAnchor.Opened
    LaunchedEffect(isExpanded) { onDismiss(isExpanded) }

    val uiState = stateFlow.value
    val scope = rememberCoroutineScope()
    // The list's current clip (ClipChangeHandler) is the screen's: the followable screen shows its category, and a
    // swipe on it opens that screen or runs the category's action.
    val onClipChanged = ClipChangeHandler(viewModel, onUpdateCurrentClipId, swipeState, onPageSelected, stateFlow)
    val openFollowableCategory = SwipeLaunchAction(scope, swipeState, stateFlow, viewModel, activity)
    val closeFollowableCategory = { scope.launch { swipeState.animateToCurrent() }; Unit }
    // Tabs are only shown when the feed allows them and the screen was not opened for a single clip
    val pageCount = if (uiState.braneTraModel?.enableFollowing == true && !isSelectable) 2 else 1
    val pagerState = rememberPagerState(0) { pageCount }
    FollowableLayout(
        Modifier,
        swipeState,
        // A non-ad clip with a category can be swiped while the tabs' pager is not scrolling (IsScrollable).
        uiState.currentClip?.let { !it.isAd } == true && uiState.currentClip?.clipCategory != null && !pagerState.isScrollInProgress,
        {
            clipPagerScreen(
                pagerState, startClipId, clipKey, uiState, isCompact, searchInput, state, isExpanded, isEditable, isSelectable,
                openedReason, clipAnalyticsHolder, clipStateHolder,
                // A category opened from a clip starts its list after the clip it was opened from.
                onCategoryNavigate = { key, categoryId, _ -> onCategoryNavigate(key.collection, uiState.currentClip?.id.orEmpty(), categoryId) },
                onBackPressed = { onBackPressed(false) },
                onOpenFollowableCategory = { openFollowableCategory() },
                onUpdateCurrentClip = { clipId ->
                    // The clip is in the current tab's feed (page 1: the Following key) or the route's own.
                    val feeds = viewModel.clipCache.cache.clipFeeds
                    val cached = listOfNotNull(feeds[clipKey.copy(type = uiState.currentTabType)], feeds[clipKey])
                        .firstNotNullOfOrNull { feed -> feed.clips.find { it.id == clipId } }
                    if (cached != null) onClipChanged(BraneTraMapper.toClipModel(cached)) else onUpdateCurrentClipId(clipId)
                },
                // The start clip is cleared once the list has scrolled to it.
                onScroll = onRetry,
                onTabSelected = ClipTabPageSelector(viewModel),
                onSearch = OpenSearchAction(clipKey, clipAnalyticsHolder, context, stateFlow),
            )
        },
        {
            uiState.currentClip?.clipCategory?.let { category ->
                BackHandler(isExpanded) { closeFollowableCategory() }
                FollowableCategoryScreen(
                    category,
                    Modifier.offset { OffsetModifier(swipeState)(this) },
                    uiState.followCategoryStatusModel.fromSettings(uiState.braneTraModel),
                    uiState.theme,
                    swipeState,
                    null,
                    closeFollowableCategory,
                    null,
                    null,
                    null,
                    {},
                )
            }
        },
        openFollowableCategory,
        null,
    )
    // The sheet a clip's action opens (the compiled BottomSheetHost): the page at the sheet's url.
    (uiState.bottomSheetState as? app.pager.OpenByStorytellerState)?.let { sheet ->
        com.torsano.ui.bottomsheet.StorytellerBottomSheet(
            sheet,
            com.torsano.cliprefactoring.presentation.clip.tabs.ResolveUrl(viewModel),
            com.torsano.cliprefactoring.presentation.clip.tabs.LoadPageReference(viewModel),
            com.torsano.cliprefactoring.presentation.clip.tabs.DismissSheetHandler(viewModel),
        )
    }
}
