/*
 * Draws a vertically paged list of clips driven by a view model and reports playback, paging and
 * loading back to it. renderClipScreen gets or creates the view model, collects its UI state and
 * wires lifecycle, ad and embedded-state effects. It then hands that state, plus callbacks bound
 * to the view model, to renderClipBody. renderClipBody picks a loading, error, empty or pager
 * view. In the pager view, renderClipPager hosts the pager and pull-to-refresh, and
 * renderPagerEffects advances pages on holder events, reloads at the end of a list and decides
 * whether playback may run.
 */
package app.clip.screen

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import categories.CategorySettings
import clip2.BraneTraModel
import clip2.ClipKey
import com.torsano.cliprefactoring.presentation.clip.list.LoadState
import meldedor.ClipViewState
import app.audio.ClipListParams
import com.torsano.cliprefactoring.presentation.clip.list.VerticalPagerItem
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.disableScroll
import com.torsano.ui.compose.components.clips.EmptyContentScreen as EmptyClipsView
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import di.ClipListDependencies
import kotlinx.coroutines.launch
import loading.ClipsLoadingIndicator
import com.torsano.ui.util.conditional
import pagercontrol.LocalClipListController
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.compose.BackHandler
import com.torsano.cliprefactoring.presentation.clip.list.LoadAdsAction
import com.torsano.cliprefactoring.presentation.clip.list.LoadStateNotifier

/**
 * Binds one view model to the stateless body below. Every clip, page and action callback first
 * updates the view model and then, where a caller callback exists, forwards to it.
 */
@Composable
internal fun renderClipScreen(
    startClipId: String,
    clipKey: ClipKey,
    searchState: SearchInput?,
    isVisible: Boolean,
    feed: BraneTraModel?,
    theme: UiTheme.Theme?,
    state: StorytellerEmbeddedClipsState?,
    clipStateHolder: ClipListParams,
    isCompact: Boolean,
    isEmbedded: Boolean,
    isAutoplay: Boolean,
    openedReason: OpenedReason,
    followCategoryStatusModel: CategorySettings,
    clipAnalyticsHolder: ClipViewState,
    onCategoryNavigate: (ClipKey, String, String) -> Unit,
    onUpdatePullToRefreshProgress: (Float) -> Unit,
    onOpenFollowableCategory: (String) -> Unit,
    onUpdateCurrentClip: (String) -> Unit,
    onClickAction: (String) -> Unit,
    onBackPressed: () -> Unit,
    onDismiss: (() -> Unit)? = null,
    tabIndex: Int,
    onOpenClip: ((Int) -> Unit)?,
    onScroll: () -> Unit = {},
    isFullScreen: Boolean = false,
    onClose: ((Int) -> Unit)?,
    onRefresh: ((Int) -> Unit)?,
) {
    // Keyed on nothing, so later changes to these parameters never rebuild the dependencies; only
    // the values from the first composition reach the view model factory.
    val dependencies = remember {
        ClipListDependencies(
            startClipId,
            clipKey,
            feed,
            searchState,
            theme,
            isAutoplay,
            openedReason,
            clipAnalyticsHolder,
        )
    }
    // One view model per collection, key type, category and instance
    val viewModelKey =
        "${clipKey.collection}/${clipKey.type::class.simpleName}/${clipKey.categoryId}/${clipKey.hashCodeActivity}"
    // The factory lambda runs only when no view model is stored under viewModelKey yet; otherwise
    // the existing one is returned and dependencies is not used.
    val viewModel = viewModel<BraneTraViewModel>(key = viewModelKey) {
        dependencies.createBraneTraViewModel()
    }

    // The State object is kept as well as the delegated value, so LoadAdsAction can read the
    // latest state after this composition. Collection happens only while the lifecycle is at least
    // STARTED.
    val pageStateHolder = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val pageState by pageStateHolder
    val context = LocalContext.current

    // The ad context follows the list's theme and mute state (LoadAdsAction).
    LaunchedEffect(pageState.theme, pageState.isMuted) {
        // A change of theme or mute state cancels the running action and starts a new one in this
        // effect's scope.
        LoadAdsAction(viewModel, context, state, pageStateHolder)(this)
    }
    // Runs on first composition and again whenever openedReason changes.
    LaunchedEffect(openedReason) { viewModel.onOpened(openedReason) }

    observeClipEvents(pageState, state, onBackPressed)

    // Fires on every resume, including the first one after the screen is shown.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
       viewModel.trackClipFinished()
    }

    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        viewModel.disposeAds()
    }

    // Runs when the screen leaves composition, which is separate from the pause handling above.
    DisposableEffect(Unit) {
        onDispose { viewModel.stopWatchTimer() }
    }

    // Arguments are positional, so their order must match renderClipBody's parameter list exactly;
    // for example viewModel::refresh fills onRefreshClips and viewModel::setPlaying fills
    // onPlaybackChanged.
    renderClipBody(
        startClipId,
        clipKey,
        pageState,
        isVisible,
        searchState,
        state,
        clipStateHolder,
        isCompact,
        isEmbedded,
        tabIndex,
        followCategoryStatusModel,
        clipAnalyticsHolder,
        onOpenClip,
        viewModel::refresh,
        { page -> viewModel.onPageChanged(page, pageState) },
        viewModel::onClipViewed,
        { categoryId, title -> onCategoryNavigate(clipKey, categoryId, title) },
        viewModel::onFollowCategory,
        onUpdatePullToRefreshProgress,
        onOpenFollowableCategory,
        { page ->
            val clip = pageState.braneTra?.clips?.getOrNull(page)
            // The pager passes clips.indexOf(clip), which is -1 for a clip no longer in the list;
            // getOrNull(-1) is null, so nothing is updated.
            if (clip != null) {
                // The view model's current clip is set before the caller learns the new id.
                viewModel.setCurrentClip(clip, clipKey, searchState, clipAnalyticsHolder)
                onUpdateCurrentClip(clip.id)
                onClose?.invoke(page)
            }
        },
        { action ->
            viewModel.onClipAction(action)
            // The view model sees the action before the caller's click handler.
            onClickAction(action)
        },
        { action, clipId ->
            viewModel.onClipAction(action, clipId)
            onClickAction(action)
        },
        onBackPressed,
        onDismiss,
        viewModel::onClipStarted,
        viewModel::onClipCompleted,
        onClickAction,
        onScroll,
        viewModel::resumePlayback,
        viewModel::pausePlayback,
        isFullScreen,
        viewModel::setPlaying,
        onRefresh
    )
}

/**
 * Hosts the pager for a non-empty list. It chooses the start page, reports page starts,
 * completions and views, and adds pull-to-refresh for embedded lists without a category.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun renderClipPager(
    startClipId: String,
    clipKey: ClipKey,
    pageState: ClipListState,
    isVisible: Boolean,
    searchState: SearchInput?,
    state: StorytellerEmbeddedClipsState?,
    clipStateHolder: ClipListParams,
    isCompact: Boolean,
    isEmbedded: Boolean,
    tabIndex: Int,
    followCategoryStatusModel: CategorySettings,
    clipAnalyticsHolder: ClipViewState,
    onOpenClip: ((Int) -> Unit)?,
    onRefreshClips: (Boolean) -> Unit,
    onPageChanged: (Int) -> Unit,
    onClipViewed: (Int) -> Unit,
    onCategoryClick: (String, String) -> Unit,
    onFollowCategory: (String) -> Unit,
    onUpdatePullToRefreshProgress: (Float) -> Unit,
    onOpenFollowableCategory: (String) -> Unit,
    onCurrentClipChanged: (Int) -> Unit,
    onBackPressed: () -> Unit,
    onClipAction: (String) -> Unit,
    onActionClick: (String, String) -> Unit,
    onDismiss: (() -> Unit)?,
    onClipStarted: (Int) -> Unit,
    onClipCompleted: (Int) -> Unit,
    onPlaybackChanged: (Boolean) -> Unit,
    onClickAction: (String) -> Unit,
    onScroll: () -> Unit,
    onScrollToStart: () -> Unit,
    onRefresh: ((Int) -> Unit)?,
) {
    // renderClipBody calls this only when braneTra is non-null and has clips, so size is at least
    // 1 and page 0 always exists.
    val braneTra = pageState.braneTra!!
    val clips = braneTra.clips
    val size = clips.size

    // A given start clip wins over the tab index; an out-of-range tab index falls back to the start clip search
    val initialPage = remember(startClipId, tabIndex) {
        // Example: startClipId empty, tabIndex 3, 5 clips gives page 3. The same with tabIndex 7
        // falls through to the search, and with no match page 0.
        if (startClipId.isNotEmpty() || tabIndex <= 0 || tabIndex >= size) {
            // Lists without a category match on externalId when compact and on id otherwise;
            // category lists always match on id.
            val index = clips.indexOfFirst { clip ->
                if (clipKey.categoryId == null) {
                    (if (isCompact) clip.externalId else clip.id) == startClipId
                } else {
                    clip.id == startClipId
                }
            }
            val page = index.takeIf { it != -1 } ?: 0
            if (startClipId.isNotEmpty()) {
                // Because this sits inside remember, onScroll fires only when the initial page is
                // computed, not on every recomposition.
                onScroll()
            }
            page
        } else {
            tabIndex
        }
    }

    // initialPage is used only when the pager state is first created, so later changes to it do
    // not move the pager.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { size },
    )
    // Holds the last page reported as started, so that a page change can report the previous page
    // as completed.
    val currentPageIndex = remember { mutableIntStateOf(initialPage) }
    val currentClipId = remember { mutableStateOf(clips.getOrNull(initialPage)?.id) }

    val controller = LocalClipListController.current
    val scope = rememberCoroutineScope()
    // Attaches once per composition of this pager; a new pager state would not be reattached by
    // this effect.
    LaunchedEffect(Unit) {
        controller.attach(scope, pagerState)
    }

    LaunchedEffect(pagerState.currentPage) {
        onOpenClip?.invoke(pagerState.currentPage)
    }

    // The pull gesture is the only caller in this code that passes true to onRefreshClips; every
    // other refresh passes false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = pageState.isRefreshing,
        onRefresh = { onRefreshClips(true) },
    )

    renderPagerEffects(
        pageState.isRefreshing,
        clipStateHolder,
        clipKey,
        braneTra,
        pagerState,
        clipAnalyticsHolder,
        onRefreshClips,
        onDismiss,
        onBackPressed,
        onPlaybackChanged,
    )

    LaunchedEffect(pullRefreshState.progress) {
        onUpdatePullToRefreshProgress(pullRefreshState.progress)
    }

    // This re-runs on a new feed, paging flag, load state or paging config, not only on a page
    // change, so onPageChanged can repeat for the same page.
    LaunchedEffect(
        pagerState.currentPage,
        pageState.braneTra,
        pageState.canPaginate,
        pageState.listState,
        pageState.pagingConfig,
    ) {
        onPageChanged(pagerState.currentPage)
    }

    // The pull gesture is enabled only for embedded lists without a category.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .conditional(clipKey.categoryId == null && isEmbedded) { pullRefresh(pullRefreshState) },
    ) {
        // Example: moving from page 2 to 3 reports completed(2), then started(3) and viewed(3). On
        // the first run the page equals currentPageIndex, so nothing is completed.
        LaunchedEffect(pagerState.currentPage) {
            val page = pagerState.currentPage
            if (page != currentPageIndex.intValue) {
                onClipCompleted(currentPageIndex.intValue)
                currentPageIndex.intValue = page
            }
            // braneTra is the one captured when this effect launched, because the effect restarts
            // only on page changes.
            currentClipId.value = braneTra.clips.getOrNull(page)?.id
            onClipStarted(page)
            onClipViewed(page)
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .disableScroll(size == 1, Orientation.Vertical),
        ) {
            // Only the visible page is composed. Keys tie each page's state to its clip id, so ids
            // must be unique within the list, since lazy layouts reject duplicate keys.
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                beyondViewportPageCount = 0,
                key = { page -> braneTra.clips[page].id },
            ) { page ->
                // Each page shows its clip (list.VerticalPagerItem); the page that should play makes
                // its clip the current one.
                VerticalPagerItem(
                    pagerState,
                    isVisible,
                    state,
                    braneTra,
                    { clip -> onCurrentClipChanged(braneTra.clips.indexOf(clip)) },
                    pageState,
                    followCategoryStatusModel,
                    { clip -> onClipViewed(braneTra.clips.indexOf(clip)) },
                    onActionClick,
                    onClipAction,
                    searchState,
                    onFollowCategory,
                    onOpenFollowableCategory,
                    onCategoryClick,
                )(this, page)
            }
        }

        // During a search the pull gesture still works, but no indicator is drawn.
        if (clipKey.categoryId == null && isEmbedded && searchState == null) {
            PullRefreshIndicator(
                pageState.isRefreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter),
            )
        }
    }
}

/**
 * Chooses what the list area shows from pageState. On error and on an empty idle list, holder
 * events and the back key trigger refreshes or dismissal instead of paging.
 */
@Composable
internal fun renderClipBody(
    startClipId: String,
    clipKey: ClipKey,
    pageState: ClipListState,
    isVisible: Boolean,
    searchState: SearchInput?,
    state: StorytellerEmbeddedClipsState?,
    clipStateHolder: ClipListParams,
    isCompact: Boolean,
    isEmbedded: Boolean,
    tabIndex: Int,
    followCategoryStatusModel: CategorySettings,
    clipAnalyticsHolder: ClipViewState,
    onOpenClip: ((Int) -> Unit)?,
    onRefreshClips: (Boolean) -> Unit,
    onPageChanged: (Int) -> Unit,
    onClipViewed: (Int) -> Unit,
    onCategoryClick: (String, String) -> Unit,
    onFollowCategory: (String) -> Unit,
    onUpdatePullToRefreshProgress: (Float) -> Unit,
    onOpenFollowableCategory: (String) -> Unit,
    onCurrentClipChanged: (Int) -> Unit,
    onClipAction: (String) -> Unit,
    onActionClick: (String, String) -> Unit,
    onBackPressed: () -> Unit,
    onDismiss: (() -> Unit)?,
    onClipStarted: (Int) -> Unit,
    onClipCompleted: (Int) -> Unit,
    onClickAction: (String) -> Unit,
    onScroll: () -> Unit,
    onResumePlayback: () -> Unit,
    onPausePlayback: () -> Unit,
    isFullScreen: Boolean,
    onPlaybackChanged: (Boolean) -> Unit,
    onRefresh: ((Int) -> Unit)?,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        val theme = pageState.theme
        if (pageState.isLoading) {
            ClipsLoadingIndicator(Color(theme.colors.primary), Color.Transparent)
        } else if (pageState.isError) {
            // While in error, each holder event retries the load.
            LaunchedEffect(clipStateHolder.events) {
                clipStateHolder.events.collect { onRefreshClips(false) }
            }
            // Back is consumed here, so it retries rather than leaving the screen.
            BackHandler(true) { onRefreshClips(false) }
        } else {
            val braneTra = pageState.braneTra
            // An empty list counts as final only when loading is idle; any other load state with
            // no clips shows nothing.
            if (pageState.listState == LoadState.IDLE && (braneTra == null || braneTra.clips.isEmpty())) {
                LaunchedEffect(Unit) {
                    clipStateHolder.events.collect {
                        // With a dismiss callback the event closes the list; without one, it
                        // reloads.
                        if (onDismiss != null) onDismiss() else onRefreshClips(false)
                    }
                }
                LaunchedEffect(isVisible) {
                    // Through renderClipScreen's callback, page 0 of an empty list has no clip, so
                    // the view model and caller are not updated.
                    if (isVisible) onCurrentClipChanged(0)
                }
                EmptyClipsView(
                    buttonsTheme = theme.buttons,
                    onAction = { action -> onClipAction(action.url.orEmpty()) },
                    settings = pageState.settingsTheme,
                )
            } else if (braneTra == null || braneTra.clips.isEmpty()) {
                // Nothing to show until clips arrive
            } else {
                val scope = rememberCoroutineScope()
                // Also runs on first composition. A category list that is not full screen
                // therefore refreshes when it first appears, and a list without a category resumes
                // playback.
                LaunchedEffect(isFullScreen) {
                    if (clipKey.categoryId == null) {
                        if (isFullScreen) onPausePlayback() else onResumePlayback()
                    } else if (!isFullScreen) {
                        onRefreshClips(false)
                    }
                }
                renderClipPager(
                    startClipId,
                    clipKey,
                    pageState,
                    isVisible,
                    searchState,
                    state,
                    clipStateHolder,
                    isCompact,
                    isEmbedded,
                    tabIndex,
                    followCategoryStatusModel,
                    clipAnalyticsHolder,
                    onOpenClip,
                    onRefreshClips,
                    onPageChanged,
                    onClipViewed,
                    onCategoryClick,
                    onFollowCategory,
                    onUpdatePullToRefreshProgress,
                    onOpenFollowableCategory,
                    onCurrentClipChanged,
                    onBackPressed,
                    onClipAction,
                    onActionClick,
                    onDismiss,
                    onClipStarted,
                    onClipCompleted,
                    onPlaybackChanged,
                    onClickAction,
                    onScroll,
                    {
                        // Only lists without a category resume playback here.
                        if (clipKey.categoryId == null) {
                            scope.launch { onResumePlayback() }
                        }
                    },
                    onRefresh
                )
            }
        }
    }
}

/**
 * Forwards embedded-state back requests to onBackPressed and reports load-state changes to the
 * embedded state.
 */
@Composable
internal fun observeClipEvents(
    pageState: ClipListState,
    state: StorytellerEmbeddedClipsState?,
    onBackPressed: () -> Unit,
) {
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the state from the first composition is the one collected; a null
        // state collects nothing.
        state?.goBackState?.collect { onBackPressed() }
    }

    LaunchedEffect(pageState.isRefreshing, pageState.isError, pageState.braneTra) {
        // The embedded state's listener hears whenever loading starts or ends (LoadStateNotifier).
        LoadStateNotifier(pageState, state).notifyState()
    }
}

/**
 * Auto-advances on holder events, reloads from the top after the end of a list without a category,
 * and reports whether playback may run.
 */
@Composable
internal fun renderPagerEffects(
    isRefreshing: Boolean,
    clipStateHolder: ClipListParams,
    clipKey: ClipKey,
    braneTra: BraneTraModel,
    pagerState: PagerState,
    clipAnalyticsHolder: ClipViewState,
    onRefreshClips: (Boolean) -> Unit,
    onDismiss: (() -> Unit)?,
    onBackPressed: () -> Unit,
    onPlaybackChanged: (Boolean) -> Unit,
) {
    // Set when the end of the list is reached; it stays set until the next non-refreshing pass
    // triggers the reload.
    val isLoading = remember { mutableStateOf(false) }
    // The holder's visibility flag is set once the list has ended (and cleared by each load): the
    // list plays while it is not set.
    val isFinished = clipAnalyticsHolder.visibilityState

    LaunchedEffect(isRefreshing, pagerState.currentPage, isFinished.value, isLoading.value) {
        // Playback is allowed only while no refresh or end-of-feed reload is pending, the list has
        // not ended, and the current page still maps to a clip.
        onPlaybackChanged(
            !isRefreshing && !isFinished.value && !isLoading.value &&
                braneTra.clips.getOrNull(pagerState.currentPage) != null
        )
    }

    LaunchedEffect(isRefreshing, pagerState.currentPage, isLoading.value) {
        // Example: at the last page, an event sets isLoading. If no refresh is running, this pass
        // clears the flag, requests a refresh and jumps to page 0; otherwise it waits for
        // isRefreshing to drop.
        if (isLoading.value && !isRefreshing) {
            isLoading.value = false
            onRefreshClips(false)
            pagerState.scrollToPage(0)
        }
    }

    // Restarts on each page change, so every event is judged against the current page.
    LaunchedEffect(clipStateHolder.events, pagerState.currentPage) {
        clipStateHolder.events.collect {
            // Example: with 5 clips, lastIndex is 4. An event on page 2 scrolls to 3, and an event
            // on page 4 takes the end-of-list branches below.
            if (pagerState.currentPage < braneTra.clips.lastIndex) {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            } else if (clipKey.categoryId == null) {
                // Marking the list finished stops playback through the effect above, until the
                // reload begins.
                clipAnalyticsHolder.visibilityState.value = true
                isLoading.value = true
            } else if (onDismiss != null) {
                onDismiss()
            } else {
                onBackPressed()
            }
        }
    }
}
