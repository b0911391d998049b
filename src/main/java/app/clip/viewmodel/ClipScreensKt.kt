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

/**
 * Always finishes the activity. Dismissal analytics go out first, and only when a visibility state
 * exists.
 */
private fun Activity.trackDismissAndFinish(viewState: ClipViewState) {
    viewState.visibilityState?.let { visibilityState ->
        val timeSpent = viewState.clipListState?.invoke() ?: 0f
        val clipIds = viewState.clipListModel?.invoke() ?: emptyList()
        val clipModel = visibilityState.clipModel
        val clipKey = visibilityState.clipKey
        val searchInput = visibilityState.searchInput
        val isMuted = visibilityState.isMuted
        val totalClips = visibilityState.totalClips

        val collectionCount = clipModel.collectionCount
        val primaryAction = clipModel.primaryAction
        val braneTraType = clipKey.type
        if (clipModel.isAd) {
            val collectionCountInt = NumberUtils.toLongOrZero(collectionCount)
            val isAdWebClick = primaryAction != null
            val adTitle = primaryAction?.title
            val adResourceUrl = primaryAction?.url
            val adLabel = primaryAction?.type?.name
            val adFormatType = clipModel.standardAdMetaData?.adFormat
            val googleAdId = clipModel.standardAdMetaData?.googleAdResponseId
            // Prefers the native ad view and falls back to the banner view. It is null when
            // neither is present.
            val adView = clipModel.standardAdMetaData?.nativeAd?.nativeAdView
                ?: clipModel.standardAdMetaData?.bannerAd?.bannerAdView
            viewState.adAnalytics.trackAdEvent(
                clipModel.adId,
                clipModel.externalId,
                clipModel.title,
                adView,
                collectionCountInt,
                isAdWebClick,
                adLabel,
                adTitle,
                adResourceUrl,
                clipKey.categoryId,
                searchInput,
                adFormatType,
                googleAdId,
                clipModel.pageType,
                braneTraType,
                clipModel.playCount,
                clipModel.categories,
                totalClips,
                isMuted,
                clipModel.adPosition,
                viewState.clipsByKey,
            )

            // The DISMISSED_AD user activity depends on this flag, but trackAdEvent above runs for
            // every ad dismissal regardless.
            if (Storyteller.isAdTrackingEnabled.get()) {
                val searchTerm = searchInput?.term
                val sortOrder = searchInput?.filters?.sortOrder?.serializedValue
                val searchFilters = searchInput?.filters?.toAnalyticsValue()
                val categoryNames = clipModel.categories?.map { it.name }
                viewState.adAnalytics.sendEvent(
                    StorytellerUserActivity(
                        0L,
                        StorytellerUserActivity.EventType.DISMISSED_AD,
                        null, null, null, null, null, null, null, null,
                        isMuted,
                        clipModel.adId,
                        null,
                        clipModel.playCount,
                        adLabel,
                        isAdWebClick,
                        adResourceUrl,
                        adTitle,
                        null, null, null, null, null, null, null, null, null,
                        clipIds.size,
                        clipModel.clipIndex,
                        braneTraType.value as String,
                        totalClips,
                        null, null, null, null, null, null, null, null, null,
                        clipModel.pageType.value,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        searchTerm,
                        sortOrder,
                        searchFilters,
                        null, null, null, null,
                        viewState.closedReason.serializedValue,
                        null, null,
                        timeSpent,
                        false,
                        clipModel.title,
                        clipModel.externalId,
                        "clips",
                        adFormatType?.value,
                        googleAdId,
                        "Between Clips",
                        "Between Clips",
                        clipModel.adPosition,
                        null, null, null, null, null, null, null,
                        categoryNames,
                        clipKey.categoryId,
                        null, null, null, null, null,
                        clipModel.categories,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        viewState.clipsByKey,
                    )
                )
            }
        } else {
            // A non-ad clip dismissal is reported only without a search input. With one, nothing
            // is sent, but the activity still finishes.
            if (searchInput == null) {
                val actions = clipModel.actions
                // A null action title or url becomes "", so the titles, urls and types lists keep
                // one entry per action and the same order.
                viewState.clipAnalytics.sendEvent(
                    StorytellerUserActivity(
                        0L,
                        StorytellerUserActivity.EventType.DISMISSED_CLIP,
                        null, null, null, null, null, null, null, null,
                        isMuted,
                        clipModel.id,
                        clipModel.externalId,
                        clipModel.playCount,
                        primaryAction?.type?.value,
                        primaryAction != null,
                        primaryAction?.url?.let { ClipActivityTracker.resolveActionUrl(it, clipModel) },
                        primaryAction?.title,
                        null, null, null, null, null,
                        actions.isNotEmpty(),
                        actions.map { it.title ?: "" },
                        actions.map { it.url ?: "" },
                        actions.map { it.type.value },
                        clipIds.size,
                        clipModel.clipIndex,
                        braneTraType.value as String,
                        totalClips,
                        null, null, null,
                        clipModel.isLive,
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        collectionCount?.toLong(),
                        null, null,
                        primaryAction?.text,
                        null, null, null, null, null, null, null, null, null,
                        viewState.closedReason.serializedValue,
                        null, null,
                        timeSpent,
                        clipModel.isViewed,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        clipModel.categoryNames,
                        clipKey.categoryId,
                        null, null, null, null, null,
                        clipModel.categories,
                        null, null,
                        clipModel.customAttributes,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        clipModel.trackingId,
                        null, null, null,
                        visibilityState.extraProperties,
                    )
                )
            }
        }
    }
    // Runs whether or not any event was sent.
    finish()
}

@Composable
private fun ClipListScreen(
    route: ClipListRoute,
    listState: ClipListState,
    navigator: ClipNavigator,
    viewModel: ClipViewModel,
    searchInput: SearchInput?,
    clipKey: ClipKey?,
) {
    // Keyed only on route, so changes to listState, navigator, searchInput or clipKey alone do not
    // call onRouteChanged again.
    LaunchedEffect(route) {
        viewModel.onRouteChanged(route, listState, navigator, searchInput, clipKey)
    }
}

@Composable
private fun PlayerScreen(
    playerVisibilityRouteFlow: () -> Unit,
    playerVisibilityRepository: () -> Unit
) {
    // Opened once when the screen enters composition and closed once when it leaves. Recomposition
    // repeats neither.
    DisposableEffect(Unit) {
        playerVisibilityRouteFlow()
        onDispose {
            playerVisibilityRepository()
        }
    }
}

@Composable
private fun BindViewModelToComposable(
    onSetViewModel: () -> Unit
) {
    LaunchedEffect(Unit) {
        onSetViewModel()
    }
}

@Composable
private fun StorytellerEmbeddedClipsState.bindEmbeddedListStateHolderToViewModel(
    backStackEntry: q_2,
    navController: NavHostController,
    clipKey: ClipKey?
) {
    // Navigation is attached on entering composition and detached on leaving, so each attach has
    // one detach.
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
    // The screen must be hosted in an Activity context. Otherwise this cast throws
    // ClassCastException.
    val activity = LocalContext.current as Activity
    val component = rememberClipsComponent { it.clipsComponent() }
    // The view model is looked up by a key derived from the hosting activity instance.
    val clipViewModel = ComponentHolder.viewModel<ClipViewModel>(
        key = activity.hashCode().toString(),
        factory = { component.clipViewModel() }
    )
    // Rebuilt on every recomposition from collectionId and clipId, with the third argument always
    // null.
    val route = ClipListRoute(collectionId, clipId, null)
    val currentToggleTime = remember { ElapsedTimeProvider() }
    val mediaConfiguration = UiExtensionsKt.isTablet()
    // Holds a nullable Float that starts null and is passed to the host as elapsedTime.
    val viewState = remember {
        mutableStateOf<Float?>(null)
    }
    // FocusManager exists only on tablets. On phones the focus manager and LocalClipFocusManager
    // are null. It is recreated when the tablet flag changes.
    val webViewClient = remember(mediaConfiguration) {
        if (mediaConfiguration) FocusManager(FrameLayout(activity)) else null
    }
    val dialButtonPosition = remember {
        mutableStateOf(false)
    }
    val focusRequester = remember {
        FocusRequester()
    }
    // Survives configuration changes. The initial category is taken from the embedded state first,
    // then from categoryId. Later parameter changes do not reset it.
    val frameModifier = rememberSaveable {
        mutableStateOf(clipsGridCategory?.categoryId ?: categoryId)
    }
    // Only the first clipId is saved. A new clipId argument does not overwrite the current clip.
    val currentClipId = rememberSaveable { mutableStateOf(clipId) }
    // Remembered without keys, so clipsByKey from the first composition is kept. Later values of
    // that parameter are ignored.
    val modifier = remember {
        ClipViewState(clipViewModel.clipAnalytics, clipViewModel.adAnalytics, clipsByKey)
    }
    val playbackController = remember { PlaybackController() }
    UiExtensionsKt.requestFocusWithKeyboard(focusRequester)

    PlayerScreen(
        playerVisibilityRouteFlow = clipViewModel.playerVisibilityTracker::onPlayerScreenOpened,
        playerVisibilityRepository = { clipViewModel.playerVisibilityTracker.onPlayerScreenClosed() }
    )

    val delayTime = component.adContainer
    // On a new adContainer instance, the old one is detached from the activity before the new one
    // is attached. Leaving composition also detaches.
    DisposableEffect(delayTime) {
        delayTime.attach(activity)
        onDispose {
            delayTime.detach(activity)
        }
    }

    // Sets the embedded state's dismiss callback once. It captures the remembered ClipViewState,
    // so it reports the state that the host updates.
    BindViewModelToComposable(onSetViewModel = {
        clipsGridCategory?.onDismiss = { activity.trackDismissAndFinish(modifier) }
    })

    // Binds once, on first composition. A different clipsGridCategory passed later is not bound.
    LaunchedEffect(Unit) {
        clipsGridCategory?.let { playbackController.bind(it) }
    }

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
