/*
 * Renders one clip page in Compose and wires its user actions and playback events back to a
 * per-clip ClipViewModel. clipScreen builds the view model from its arguments, collects its UI
 * state and forwards playing, focus and lifecycle changes to it through effects keyed on those
 * values. Clips with a standard ad go to adContent, which pauses, resumes and releases the ad from
 * isPlaying and the lifecycle and hosts the ad's Android view. All other clips go to clipContent,
 * which owns the playback state shared by ClipPlayer and ClipLayout, stacks player, overlay,
 * footer and optional action button, and draws dialogs and a banner from flags in ClipState. Most
 * callbacks are passed straight to view-model methods, so each action changes the state that
 * redraws the screen.
 */
package app.clip.state

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.category.ui.ShowUnfollowDialog as UnfollowDialog
import app.clip.layout.ClipLayout
import app.clip.ui.FollowLimitDialog
import clip2.ClipKey
import clip2.ClipModel
import meldedor.FollowableCategoriesLimitsHolder
import typography.rememberFontFamily
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import app.compose.rememberViewModelFactory
import app.di2.OneTimeEffect
import app.extensions.orFalse
import app.di2.trackFocus
import player.ClipLayoutConfig
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import app.di2.applyCase
import app.ui.banner.NotificationBanner
import ui.focus.ComposeFocusItem
import com.torsano.ui.pager.components.playerActions.LocalClickScope as LocalFocusItemManager
import app.viewmodel.scopedViewModel
import app.clip.state.ClipViewModel
import com.torsano.cliprefactoring.presentation.clip.single.ToggleStateUpdater
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.remote.dtos.PageType
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

@Composable
internal fun clipScreen(
    clip: ClipModel,
    clipKey: ClipKey,
    isPlaying: Boolean,
    isFocused: Boolean,
    theme: UiTheme.Theme?,
    settingsTheme: SettingsTheme?,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    followableCategoriesLimitsHolder: FollowableCategoriesLimitsHolder,
    likedClipIdsToRating: HashMap<String, Int>?,
    onCategoryNavigate: (StorytellerCategory) -> Unit,
    onClipViewed: (ClipModel) -> Unit,
    onOpenFollowableCategory: () -> Unit,
    onActionClick: ((ClipModel) -> Unit)?,
    onLinkClick: ((ClipModel, String) -> Unit)?,
    onFollowCategory: ((ClipModel) -> Unit)?,
    searchInput: SearchInput?,
    position: Int,
    onClose: (() -> Unit)?,
    onLongPress: ((Boolean) -> Unit)?,
) {
    // The factory builds the view model from the clip, key, themes, search input, position and
    // liked-clip ratings given to this call.
    val viewModelFactory: ViewModelFactory = rememberViewModelFactory {
        ClipViewModel(clip, clipKey, theme, settingsTheme, searchInput, position, likedClipIdsToRating)
    }
    // clip.id is passed to scopedViewModel alongside the class, and the factory above is handed
    // over to create the instance.
    val viewModel: ClipViewModel = scopedViewModel(ClipViewModel::class.java, null, clip.id) { viewModelFactory }
    val uiStateFlow = viewModel.uiStateFlow
    // Collection follows the lifecycle, so state updates are only observed while the owner is at
    // least started, and each new value recomposes this function.
    val clipState by uiStateFlow.collectAsStateWithLifecycle()
    // Set from the view model's audio pause events and cleared by the audio-resumed callback
    // passed to clipContent; it is remembered so it survives recomposition.
    val shouldStopAudioOnPause = remember { mutableStateOf(false) }
    // The lifecycle state is held as Compose state so that the onLifecycle effect below reruns on
    // every transition.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so a single collector runs for as long as this composable stays in
    // composition.
    LaunchedEffect(Unit) {
        viewModel.audioPauseEvents.collect { shouldStopAudioOnPause.value = it }
    }
    // Reruns only when a different holder instance is passed in.
    LaunchedEffect(followableCategoriesLimitsHolder) {
        viewModel.setFollowable(followableCategoriesLimitsHolder)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }
    // Restarts whenever either flag changes and pushes both together; for example, a focused page
    // that stops playing sends setPlaying(false, true).
    LaunchedEffect(isPlaying, isFocused) {
        viewModel.setPlaying(isPlaying, isFocused)
    }
    // Reruns on a lifecycle change or a playing change, so the view model always receives both
    // current values at once.
    LaunchedEffect(lifecycleState.value, isPlaying) {
        viewModel.onLifecycle(isPlaying, lifecycleState.value)
    }
    OneTimeEffect(Unit) {
        viewModel.onClipStarted(context)
    }
    // onDisposeClip runs when this composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.onDisposeClip()
        }
    }
    // Standard-ad clips skip the player, overlay and footer entirely, and the viewed callback then
    // fires from adContent when the ad plays.
    if (clip.hasStandardAd()) {
        adContent(clipState, isPlaying) { onClipViewed(clip) }
    } else {
        // Reads the flow's current value directly at composition time instead of the collected
        // clipState.
        val currentClipState = uiStateFlow.value
        val currentClip = currentClipState.clip
        val adMetaData = currentClip.standardAdMetaData
        // Counts as an image ad only when a native ad is present and the page type is IMAGE.
        val isImageAd = adMetaData?.nativeAd != null && currentClip.pageType == PageType.IMAGE
        // An ad with a response id is only ready once it has loaded; everything else counts as ready.
        val isAdReady = if (currentClip.isAd && adMetaData?.googleAdResponseId != null) {
            // orFalse turns a null isLoaded into false, so an ad with a response id but no load
            // flag is treated as not ready.
            adMetaData?.isLoaded.orFalse()
        } else {
            true
        }
        // Custom controls need the settings flag, where a null setting counts as off, plus a video
        // page that is not an image ad and a ready ad. For example, a video page whose ad has a
        // response id and is not yet loaded gives false.
        val showCustomControls = if (currentClipState.settingsTheme?.isCustomControlsEnabled().orFalse()) {
            currentClipState.clip.pageType == PageType.VIDEO && !isImageAd && isAdReady
        } else {
            false
        }
        clipContent(
            clipState,
            clipKey,
            isPlaying,
            isFocused,
            viewModel.exoPlayerService,
            embeddedClipsState,
            shouldStopAudioOnPause.value,
            onCategoryNavigate,
            { onClipViewed(clip) },
            onOpenFollowableCategory,
            {
                // The view model is told about the close first, then the parent callback runs if
                // one was given.
                viewModel.onCloseClicked()
                onClose?.invoke()
            },
            {
                // Confirming the unfollow dialog also closes the clip, the same way the close
                // button does.
                viewModel.handleUnFollowConfirmation()
                onClose?.invoke()
            },
            { viewModel.handleNotNowFollowingConfirmation() },
            { viewModel.dismissFollowLimitDialog() },
            { viewModel.setControlsVisible(it) },
            { viewModel.onLikeClicked() },
            { viewModel.onShareClicked() },
            { progress, duration -> viewModel.onProgress(progress, duration) },
            { onActionClick?.invoke(clip) },
            { url, _ -> onLinkClick?.invoke(clip, url) },
            { _ ->
                onFollowCategory?.invoke(clip)
                // The parent follow callback gets the clip before the view model records the
                // confirmation; the action string is ignored.
                viewModel.handleFollowingConfirmation()
            },
            { rating, isLiked -> viewModel.applyRating(rating, isLiked) },
            { viewModel.onPlaybackStarted() },
            { viewModel.onPlaybackPaused() },
            { viewModel.onPlaybackCompleted() },
            { message, code, isFatal -> viewModel.onPlaybackError(message, code, isFatal) },
            { shouldStopAudioOnPause.value = false },
            onLongPress,
            { viewModel.retry() },
            showCustomControls,
            viewModel::onFollowClicked,
            viewModel::onUnfollowClicked,
            viewModel::onSubtitleToggle,
        )
    }
}

/**
 * Full-width primary-action button that is registered with the focus manager from
 * LocalFocusItemManager for as long as it is composed. Its label falls back to "Action" when the
 * clip has no primary action text, with the theme's text case applied.
 */
@Composable
internal fun actionButton(clip: ClipModel, theme: UiTheme.Theme, onClick: () -> Unit) {
    val focusManager = LocalFocusItemManager.current
    var isPressed by remember { mutableStateOf(false) }
    // Remembered once, so the focus item keeps the pressed value it was created with, which is
    // false.
    val focusItemHolder = remember { ComposeFocusItem({ onClick() }, isPressed) }
    // Adds the item on entry and removes it on dispose; when no focus manager is provided, nothing
    // is registered.
    DisposableEffect(Unit) {
        focusManager?.addItem(focusItemHolder)
        onDispose {
            focusManager?.removeItem(focusItemHolder)
        }
    }
    Column(
        modifier = Modifier
            .trackFocus { focused ->
                isPressed = focused
                // Focus changes are mirrored into the pressed flag and the focus item, and the 2dp
                // white border is drawn while the item reports focused.
                if (focused) focusItemHolder.focus() else focusItemHolder.unfocus()
            }
            .border(2.dp, if (focusItemHolder.focusedState.value) Color.White else Color.Transparent, RectangleShape)
    ) {
        Text(
            text = theme.buttons.textCase.applyCase(clip.primaryAction?.text ?: "Action"),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(8))
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
                .debounceClickable { focusItemHolder.activate() }
                .height(48.dp)
                .wrapContentHeight()
                .padding(horizontal = 16.dp),
            color = Color(0xFF1A1A1A),
            fontSize = 16.sp,
            fontStyle = FontStyle.Normal,
            fontFamily = rememberFontFamily(
                theme.font,
                StorytellerFontWeight.SEMI_BOLD
            ),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = TextStyle(fontWeight = FontWeight.SemiBold),
        )
        // Leaves a 16dp gap below the button.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Draws a single ellipsized line in the theme's primary white at 85% alpha, with the regular font
 * weight at 15sp.
 */
@Composable
internal fun themedText(text: String, theme: UiTheme.Theme) {
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = TextStyle(
            color = Color(theme.colors.white.primary).copy(alpha = 0.85f),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = rememberFontFamily(
                theme.font,
                StorytellerFontWeight.REGULAR
            ),
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
        ),
    )
}

@Composable
internal fun clipContent(
    clipState: ClipState,
    clipKey: ClipKey,
    isPlaying: Boolean,
    isFocused: Boolean,
    exoPlayerService: ClipLayoutConfig,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    shouldStopAudioOnPause: Boolean,
    onCategoryClick: (StorytellerCategory) -> Unit,
    onClipViewed: () -> Unit,
    onOpenFollowableCategory: () -> Unit,
    onCloseClick: () -> Unit,
    onDialogConfirm: () -> Unit,
    onDialogDismiss: () -> Unit,
    onFollowLimitDismiss: () -> Unit,
    onControlsVisibilityChange: (Boolean) -> Unit,
    onLikeClick: () -> Unit,
    onShareClick: () -> Unit,
    onProgressChange: (Long, Long) -> Unit,
    onActionClick: () -> Unit,
    onLinkClick: (String, Boolean) -> Unit,
    onFollowLimitAction: (String) -> Unit,
    onRatingChange: (Int, Boolean) -> Unit,
    onPlaybackStarted: () -> Unit,
    onPlaybackPaused: () -> Unit,
    onPlaybackCompleted: () -> Unit,
    onPlaybackError: (String, Int, Boolean) -> Unit,
    onAudioResumed: () -> Unit,
    onLongPress: ((Boolean) -> Unit)?,
    onRetryClick: () -> Unit,
    showCustomControls: Boolean,
    onFollowClick: () -> Unit = {},
    onUnfollowClick: () -> Unit = {},
    onSubtitleToggle: () -> Unit = {},
) {
    val isInspectionMode = LocalInspectionMode.current
    // Playback state shared by ClipPlayer, which receives the MutableState itself, and ClipLayout
    // through ToggleStateUpdater. It starts at zero position and duration, with no player, not
    // paused and not scrubbing, and is remembered without keys.
    val playState = remember {
        mutableStateOf(
            ClipPlaybackState(
                isLongScreen = false,
                currentPositionMs = 0L,
                totalDurationMs = 0L,
                currentExoPlayer = null,
                isPaused = false,
                isScrubbing = false
            )
        )
    }
    // Controls are hidden unless the settings explicitly enable showControls; a null anywhere
    // along that chain counts as false and hides them.
    val hideControls = !clipState.settingsTheme?.behavior?.player?.showControls.orFalse()
    Box(modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        val clip = clipState.clip
        val isAd = clip.isAd
        val hasEmbeddedState = embeddedClipsState != null
        val isLongScreen = playState.value.isLongScreen
        // A null slot means the layout gets no action button when the clip has no primary action.
        val actionButtonContent: (@Composable () -> Unit)? = if (clip.primaryAction == null) {
            null
        } else {
            { actionButton(clip, clipState.theme, onActionClick) }
        }
        // The player, overlay, footer and optional action button are passed as separate slots.
        // !playState.value.isScrubbing is true except while the user is scrubbing.
        ClipLayout(
            {
                ClipPlayer(
                    isInspectionMode,
                    clipState,
                    embeddedClipsState,
                    isPlaying,
                    isFocused,
                    exoPlayerService,
                    shouldStopAudioOnPause,
                    onClipViewed,
                    playState,
                    onProgressChange,
                    onRatingChange,
                    onPlaybackStarted,
                    onPlaybackPaused,
                    onPlaybackCompleted,
                    onAudioResumed,
                    onPlaybackError,
                    onLongPress
                )
            },
            {
                ClipOverlay(
                    clipState,
                    onOpenFollowableCategory,
                    onCloseClick,
                    onDialogDismiss,
                    onLikeClick,
                    showCustomControls,
                    onRetryClick,
                    onShareClick,
                    onControlsVisibilityChange,
                    onFollowClick,
                    onUnfollowClick,
                    onSubtitleToggle,
                )
            },
            {
                ClipFooter(clipState, onLinkClick, onCategoryClick, clipKey)
            },
            actionButtonContent,
            ToggleStateUpdater(playState),
            isAd,
            showCustomControls,
            hasEmbeddedState,
            !playState.value.isScrubbing,
            hideControls,
            Modifier,
        )
        // The dialogs and the banner are drawn after ClipLayout inside the Box, so they appear
        // above it.
        if (clipState.followableConfirmationDialogIsShowed) {
            UnfollowDialog(onDialogConfirm, onDialogDismiss)
        }
        if (clipState.toastMessage.isNotEmpty()) {
            // The top padding adds the embedded top inset to 64dp below the status bar; for
            // example, an inset of 24 places the banner 88dp down.
            NotificationBanner(
                Modifier
                    .statusBarsPadding()
                    .padding(
                        start = 16.dp,
                        top = 64.dp + (embeddedClipsState?.topInset ?: 0).dp,
                        end = 16.dp
                    )
                    .align(Alignment.TopStart),
                clipState.toastMessage
            )
        }
        if (clipState.followableLimitDialogIsShowed) {
            // A clip without a category looks up an empty type, and the !! throws when the holder
            // returns no limit for the type.
            val limit: SettingsTheme.Behavior.FollowableCategoryLimit =
                clipState.followableCategoriesLimitsHolder.getCategoryLimit(clip.clipCategory?.type.orEmpty())!!
            FollowLimitDialog(limit, onFollowLimitDismiss, onFollowLimitAction)
        }
    }
}

/**
 * Returns without drawing anything when the clip has no standard ad metadata.
 */
@Composable
internal fun adContent(clipState: ClipState, isPlaying: Boolean, onAdViewed: () -> Unit) {
    val adMetaData = clipState.clip.standardAdMetaData ?: return
    val context = LocalContext.current
    // Runs again on each change of isPlaying, so onAdViewed fires on every switch to playing and
    // not only the first.
    LaunchedEffect(isPlaying) {
        if (isPlaying) {
            adMetaData.resume()
            onAdViewed()
        } else {
            adMetaData.pause()
        }
    }
    // Resumes the ad again after the app returns to the foreground, because the effect above does
    // not rerun while isPlaying stays the same.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (isPlaying) {
            adMetaData.resume()
        }
    }
    // Releases the ad when this composable leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            adMetaData.release()
        }
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        // The ad view is created from the metadata with the current context inside the AndroidView
        // factory.
        AndroidView(factory = { adMetaData.createView(context) })
    }
}
