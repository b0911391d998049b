/*
 * Hosts a clip player inside Compose: the public ClipListScreen gets a ClipViewModel from
 * ComponentHolder under a key built from the activity's hash code, and remembers the state holders
 * the player needs. It then registers lifecycle effects: player-open and player-close tracking,
 * attaching and detaching the ad container, a dismiss handler on the embedded state, and playback
 * binding. Finally it hands everything to ClipNavigationHost. The private helpers pair each setup
 * call with either a keyed relaunch or a teardown when they leave composition.
 */
package app.clip.viewmodel

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.q_2
import com.torsano.Storyteller
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRoute
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipNavigator
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import app.interactions.ClipActivityTracker
import app.di.rememberClipsComponent
import app.di2.NumberUtils
import app.di2.UiExtensionsKt
import ui.focus.FocusManager
import app.focus.LocalClipFocusManager
import app.factories.ComponentHolder
import app.playback.PlaybackController
import app.search.toAnalyticsValue
import clip2.ClipKey
import meldedor.ClipViewState
import clipviewmodel.trackDismissAndFinish

/**
 * LaunchedEffect keyed on route cancels and restarts onRouteChanged only when an unequal route
 * arrives. Changes to the other arguments alone do not re-run it.
 */
@Composable
private fun ClipListScreen(
    route: ClipListRoute,
    listState: ClipListState,
    navigator: ClipNavigator,
    viewModel: ClipViewModel,
    searchInput: SearchInput?,
    clipKey: ClipKey?,
) {
    LaunchedEffect(route) {
        viewModel.onRouteChanged(route, listState, navigator, searchInput, clipKey)
    }
}

/**
 * Calls the first lambda once on entering composition and the second once on leaving it. Because
 * the key is Unit, recomposing with new lambdas does not re-run either call.
 */
@Composable
private fun PlayerScreen(
    playerVisibilityRouteFlow: () -> Unit,
    playerVisibilityRepository: () -> Unit
) {
    DisposableEffect(Unit) {
        playerVisibilityRouteFlow()
        onDispose {
            playerVisibilityRepository()
        }
    }
}

/**
 * Runs onSetViewModel once per entry into composition, not on each recomposition.
 */
@Composable
private fun BindViewModelToComposable(
    onSetViewModel: () -> Unit
) {
    LaunchedEffect(Unit) {
        onSetViewModel()
    }
}

/**
 * Attaches navigation using the values captured at first composition and detaches it on disposal.
 * Because the key is Unit, a later, different backStackEntry is not reattached.
 */
@Composable
private fun StorytellerEmbeddedClipsState.bindEmbeddedListStateHolderToViewModel(
    backStackEntry: q_2,
    navController: NavHostController,
    clipKey: ClipKey?
) {
    DisposableEffect(Unit) {
        attachNavigation(backStackEntry, navController, clipKey)
        onDispose {
            detachNavigation()
        }
    }
}

/**
 * Hosts the clips player: creates the view model and the screen state, starts the
 * screen effects and shows the navigation host.
 */
@Composable
fun ClipListScreen(
    collectionId: String,
    clipId: String,
    searchInput: SearchInput? = null,
    categoryId: String? = null,
    clipsGridCategory: StorytellerEmbeddedClipsState? = null,
    navigationStyle: OpenedReason?,
    onClipListViewed: (ClipListLaunchData) -> Unit = {},
    onDismiss: (HashMap<String, Any>) -> Unit = {},
    newRatingEvent: Boolean = false,
    themeOverride: UiTheme.Theme? = null,
    isEmbedded: Boolean,
    isPartialList: Boolean,
    clipsByKey: HashMap<String, Any>?,
) {
    val navController = rememberNavController()
    // Precondition: the composition's context must itself be an Activity; any other context makes
    // this cast throw ClassCastException.
    val activity = LocalContext.current as Activity
    val component = rememberClipsComponent { it.clipsComponent() }
    val clipViewModel = ComponentHolder.viewModel<ClipViewModel>(
        key = activity.hashCode().toString(),
        factory = { component.clipViewModel() }
    )
    // Rebuilt on every recomposition from the current ids, with null as the third argument.
    val route = ClipListRoute(collectionId, clipId, null)
    val currentToggleTime = remember { ElapsedTimeProvider() }
    val mediaConfiguration = UiExtensionsKt.isTablet()
    val viewState = remember {
        mutableStateOf<Float?>(null)
    }
    // A FocusManager exists only when isTablet is true and is recreated if that result changes; on
    // other devices this is null.
    val webViewClient = remember(mediaConfiguration) {
        if (mediaConfiguration) FocusManager(FrameLayout(activity)) else null
    }
    val dialButtonPosition = remember {
        mutableStateOf(false)
    }
    val focusRequester = remember {
        FocusRequester()
    }
    // Survives recreation through rememberSaveable. The grid state's categoryId wins over the
    // parameter, so grid "a" with parameter "b" gives "a", while no grid gives "b".
    val frameModifier = rememberSaveable {
        mutableStateOf(clipsGridCategory?.categoryId ?: categoryId)
    }
    // Starts at clipId; later changes to the clipId parameter do not reset the saved value.
    val currentClipId = rememberSaveable { mutableStateOf(clipId) }
    // Built once, so later clipsByKey values are not picked up.
    val modifier = remember {
        ClipViewState(clipViewModel.clipAnalytics, clipViewModel.adAnalytics, clipsByKey)
    }
    val playbackController = remember { PlaybackController() }
    // Called on every recomposition, since it is not wrapped in an effect.
    UiExtensionsKt.requestFocusWithKeyboard(focusRequester)

    PlayerScreen(
        playerVisibilityRouteFlow = clipViewModel.playerVisibilityTracker::onPlayerScreenOpened,
        playerVisibilityRepository = { clipViewModel.playerVisibilityTracker.onPlayerScreenClosed() }
    )

    val delayTime = component.adContainer
    // Keyed on the container instance: if the component yields a different one, the old one is
    // detached before the new one is attached.
    DisposableEffect(delayTime) {
        delayTime.attach(activity)
        onDispose {
            delayTime.detach(activity)
        }
    }

    // The dismiss handler set on the embedded state tracks the dismiss through modifier and
    // finishes the activity.
    BindViewModelToComposable(onSetViewModel = {
        clipsGridCategory?.onDismiss = { trackDismissAndFinish(activity, modifier) }
    })

    // Binds playback only when embedded state was passed, and only once.
    LaunchedEffect(Unit) {
        clipsGridCategory?.let { playbackController.bind(it) }
    }

    // Descendants read webViewClient through LocalClipFocusManager, so they see null unless
    // isTablet is true.
    CompositionLocalProvider(LocalClipFocusManager provides webViewClient) {
        ClipNavigationHost(
            isTablet = mediaConfiguration,
            navController = navController,
            route = route,
            dialButtonPosition = dialButtonPosition,
            focusRequester = focusRequester,
            focusManager = webViewClient,
            activity = activity,
            viewModel = clipViewModel,
            searchInput = searchInput,
            clipsGridCategory = clipsGridCategory,
            navigationStyle = navigationStyle,
            newRatingEvent = newRatingEvent,
            themeOverride = themeOverride,
            isEmbedded = isEmbedded,
            isPartialList = isPartialList,
            viewState = modifier,
            playbackController = playbackController,
            onClipListViewed = onClipListViewed,
            onDismiss = onDismiss,
            elapsedTime = viewState,
            currentClipId = currentClipId,
            toggleTime = currentToggleTime,
            selectedCategory = frameModifier,
        )
    }
}
