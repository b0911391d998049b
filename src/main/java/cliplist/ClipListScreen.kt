package cliplist

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.audio.ClipListParams
import app.clip.viewmodel.ClipAnalyticsData
import app.clip.viewmodel.ClipViewModel
import app.di2.isTablet
import app.di2.requestFocusWithKeyboard
import app.util.AtomicCounter
import clipviewmodel.ClipNavigationHistory
import com.torsano.CardEvent
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRoute
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListScreenContent
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipStateHolderBinder
import com.torsano.cliprefactoring.presentation.clip.navigation.FocusableConditionModifier
import com.torsano.cliprefactoring.presentation.clip.navigation.IgnoreEventCallback
import com.torsano.cliprefactoring.presentation.clip.navigation.IgnoreStringCallback
import com.torsano.cliprefactoring.presentation.clip.navigation.NavEnterTransition
import com.torsano.cliprefactoring.presentation.clip.navigation.NavExitTransition
import com.torsano.cliprefactoring.presentation.clip.navigation.NavPopEnterTransition
import com.torsano.cliprefactoring.presentation.clip.navigation.NavPopExitTransition
import com.torsano.cliprefactoring.presentation.clip.navigation.PlayerVisibilityDecrementer
import com.torsano.cliprefactoring.presentation.clip.navigation.PlayerVisibilityIncrementer
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.entities.theme.builders.resolveTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.conditional
import di.DependencyGraph
import meldedor.ClipViewState
import ui.focus.FocusManager

/**
 * The clip player's list, as ClipHostActivity shows it: the clips of [clipCollectionID] from
 * [startClipId]. [onScrolledIntoView] hears the id of each clip scrolled into view,
 * [onMediaLoadingEvent] each media loading event.
 */
@Composable
fun ClipListScreen(
    clipCollectionID: String,
    startClipId: String,
    startSearchInput: SearchInput?,
    clipCategoryId: String?,
    openedReason: OpenedReason,
    onScrolledIntoView: (String) -> Unit,
    onMediaLoadingEvent: (CardEvent) -> Unit,
    useExternalId: Boolean,
    theme: UiTheme.Theme?,
    isPtrEnabled: Boolean,
    isSingleClip: Boolean,
    analyticsContext: HashMap<*, *>?,
) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    ClipListHost(
        clipCollectionID, startClipId, startSearchInput, clipCategoryId, null, openedReason,
        theme ?: DependencyGraph.getInstance().themeHolder.get().resolveTheme(context),
        isSingleClip, analyticsContext as HashMap<String, String>?, onScrolledIntoView, onMediaLoadingEvent
    )
}

/**
 * The same list embedded in the app's own screen (StorytellerClipsFragment): [state] carries its
 * theme, start category and analytics context, and the embedding app's back handling.
 */
@Composable
fun ClipListScreen(
    collectionId: String,
    clipId: String,
    state: StorytellerEmbeddedClipsState,
    openedReason: OpenedReason,
    isDarkMode: Boolean,
    context: HashMap<String, String>?,
) {
    val holder = DependencyGraph.getInstance().themeHolder.get()
    val theme = (state.clipsTheme ?: holder.currentTheme())
        .resolveTheme(LocalContext.current, if (isDarkMode) StorytellerListViewStyle.DARK else holder.listViewStyle)
    ClipListHost(
        collectionId, clipId, null, state.initialCategory, state, openedReason, theme,
        false, context, IgnoreStringCallback, IgnoreEventCallback
    )
}

/**
 * A navigation host of [ClipListRoute]s that starts at the collection (in [categoryId] when one
 * is given); a category opened from a clip pushes its own route.
 */
@Composable
private fun ClipListHost(
    collectionId: String,
    clipId: String,
    searchInput: SearchInput?,
    categoryId: String?,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    openedReason: OpenedReason,
    theme: UiTheme.Theme,
    isSingleClip: Boolean,
    analyticsContext: HashMap<String, String>?,
    onScrolledIntoView: (String) -> Unit,
    onMediaLoadingEvent: (CardEvent) -> Unit,
) {
    // Hosted by an activity: the back handling finishes it.
    val activity = LocalContext.current as Activity
    val navController = rememberNavController()
    val graph = DependencyGraph.getInstance()
    val clipViewModel = viewModel(key = activity.hashCode().toString()) {
        ClipViewModel(
            graph.braneTraCacheStorage.get(),
            graph.globalMuteStateManager.get(),
            graph.clipsAnalyticsContainer.get(),
            graph.clipsAnalyticsContainer.get(),
            AtomicCounter()
        )
    }
    val initialRoute = remember { ClipListRoute(collectionId, clipId, categoryId) }
    val viewState = remember {
        ClipViewState(clipViewModel.clipAnalyticsManager, clipViewModel.clipAdsAnalyticsManager, analyticsContext)
    }
    val listData = remember { ClipListParams() }
    val navigationHistory = remember { ClipNavigationHistory() }
    val selectedClip = remember { mutableStateOf<ClipAnalyticsData?>(null) }
    // Whether the followable category is swiped open: the list then takes no keyboard focus.
    val categoryExpanded = remember { mutableStateOf(false) }
    // The clip to start from: kept across configuration changes, cleared when the list reloads.
    val currentClipId = rememberSaveable { mutableStateOf(clipId) }
    val pendingCategory = remember { mutableStateOf<String?>(null) }

    // Keyboard focus on tablets: the focus manager moves a highlight over the clip's controls.
    val isTablet = isTablet()
    val focusManager = remember(isTablet) { if (isTablet) FocusManager(FrameLayout(activity)) else null }
    val focusRequester = remember { FocusRequester() }
    requestFocusWithKeyboard(focusRequester)

    // The SDK's player counts as visible while this screen is composed.
    DisposableEffect(Unit) {
        PlayerVisibilityIncrementer(clipViewModel.playerVisibilityTracker)()
        onDispose { PlayerVisibilityDecrementer(clipViewModel)() }
    }
    // The embedded state's reloadData reaches the list through listData.
    LaunchedEffect(Unit) { ClipStateHolderBinder(embeddedClipsState, listData).bind() }

    NavHost(
        navController = navController,
        startDestination = initialRoute,
        modifier = Modifier.conditional(isTablet, FocusableConditionModifier(categoryExpanded, focusRequester, focusManager)),
        enterTransition = NavEnterTransition,
        exitTransition = NavExitTransition,
        popEnterTransition = NavPopEnterTransition,
        popExitTransition = NavPopExitTransition,
    ) {
        composable<ClipListRoute> { backStackEntry ->
            ClipListScreenContent(
                activity, clipViewModel, searchInput, 0, embeddedClipsState, navController, openedReason,
                // showCategories (the screen's isSelectable) is the single-clip flag: a single clip is
                // fetched by id and gets no For You/Following tabs.
                searchInput != null, theme, !isSingleClip, isSingleClip, viewState, listData,
                onScrolledIntoView, onMediaLoadingEvent, selectedClip, categoryExpanded, currentClipId,
                0, navigationHistory, initialRoute, pendingCategory
            )(this, backStackEntry)
        }
    }
}
