/*
 * Draws the description pane for a clip on a TV screen: an optional live chip, the feed title, the
 * clip title and, below them, a like button. ClipTvContent cross-fades the pane whenever the clip
 * changes, and hands each clip to ClipTvTitles and ClipTvLikeButton. ClipTvLikeButton gets a
 * LikeViewModel for the clip's id and turns its flows into an ActionButtonState.
 * ClipTvActionButton then draws that state and attaches the holder's like focus requester. Focus
 * travels back up: the button reports its own focus, and the column reports whether anything
 * inside it holds focus.
 */
package app.clips4

import actions.ActionButton
import actions.ActionButtonState
import app.timing.TimingListener
import app.timing.ClipTvAnalyticsServiceImpl
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.material3.Text
import com.torsano.data.ClipsScope
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.StorytellerFontWeight
import com.torsano.domain.entities.theme.builders.resolveTheme
import com.torsano.domain.entities.theme.builders.UiTheme
import app.ui.liveChip.LiveChip
import di.storytellerComponent
import factories.LikeViewModelFactory
import typography.rememberFontFamily
import likes.LikeViewModel
import app.interactions.Sink as Tracker

/**
 * The content lambda works from targetClip, so the outgoing pane keeps showing the old clip while
 * it fades out. onFocusChange gets hasFocus, which is true while the column or any child, such as
 * the like button, is focused.
 */
@Composable
internal fun ClipTvContent(
    modifier: Modifier,
    feedTitle: String,
    clip: Clip,
    clipTvFocusHolder: ClipTvFocusHolder,
    clipTvAnalyticsService: TimingListener,
    scope: ClipsScope,
    theme: UiTheme,
    onFocusChange: (Boolean) -> Unit,
) {
    AnimatedContent(
        targetState = clip,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "Animated clip description",
    ) { targetClip ->
        Column(Modifier.onFocusChanged { onFocusChange(it.hasFocus) }) {
            ClipTvTitles(feedTitle, targetClip, theme)
            // The clip's like button: the holder's like requester is its focus target, and the
            // screen's clip interactions report its likes.
            val tracker = (clipTvAnalyticsService as ClipTvAnalyticsServiceImpl).clipAnalyticsUseCase as Tracker
            ClipTvLikeButton(targetClip, clipTvFocusHolder, tracker, theme, scope)
        }
    }
}

/**
 * Every button drawn here takes the holder's like focus requester, so a focus request on that
 * requester lands on this button. onFocusChange gets isFocused, which is true only for the button
 * itself, and the caller passes it back in as isFocused.
 */
@Composable
private fun ClipTvActionButton(
    modifier: Modifier,
    clipTvFocusHolder: ClipTvFocusHolder,
    state: ActionButtonState,
    isFocused: Boolean,
    onFocusChange: (Boolean) -> Unit,
) {
    // Remembered so one interaction source lasts across recompositions; focusable reports its
    // focus interactions into it.
    val interactionSource = remember { MutableInteractionSource() }
    // focusRequester and onFocusChanged come before focusable in the chain, so they act on that
    // focusable node.
    ActionButton(
        state,
        modifier
            .size(48.dp)
            .focusRequester(clipTvFocusHolder.likeFocusRequester)
            .onFocusChanged { onFocusChange(it.isFocused) }
            .focusable(interactionSource = interactionSource),
        isFocused,
    )
}

/**
 * Draws nothing while the theme's showLikeButton is off. Otherwise its icon, count and liked flag
 * follow the LikeViewModel, and a click calls toggleLike.
 */
@Composable
private fun ClipTvLikeButton(
    clip: Clip,
    clipTvFocusHolder: ClipTvFocusHolder,
    tracker: Tracker,
    theme: UiTheme,
    scope: ClipsScope,
) {
    val activeTheme = theme.resolveTheme(LocalContext.current, StorytellerListViewStyle.AUTO)
    if (LocalInspectionMode.current) {
        // Previews show a static, unliked button
        ClipTvActionButton(
            Modifier,
            clipTvFocusHolder,
            ActionButtonState(activeTheme.player.icons.like.initial, clip.likeCount, false) {},
            false,
            {},
        )
    } else {
        val likeRepository = remember { storytellerComponent().likeModule.repository }
        // The factory is built on every recomposition but is only used when the current ViewModel
        // store holds no LikeViewModel for this clip id. Each clip therefore keeps its own like
        // state.
        val factory = LikeViewModelFactory(likeRepository, scope, clip, tracker)
        val viewModel: LikeViewModel = viewModel(key = clip.id, factory = factory)
        var isFocused by remember { mutableStateOf(false) }

        val playerTheme = activeTheme.player
        val showLikeButton = playerTheme.showLikeButton
        val isLikePendingState = viewModel.isLikePending.collectAsState(false)
        val likeCountState = viewModel.likeCount.collectAsState(0)
        val isLikedState = viewModel.isLiked.collectAsState(false)
        // Recomputed only when the liked flag flips: liked selects icons.like.liked, otherwise
        // icons.like.initial.
        val likeIcon = remember(isLikedState.value) {
            val icons = playerTheme.icons
            if (isLikedState.value) icons.like.liked else icons.like.initial
        }
        // Starts as null, so no button is drawn until the effect below has run once.
        val likeButtonState = remember { mutableStateOf<ActionButtonState?>(null) }
        // Rebuilds the button state whenever visibility, the pending flag, the count or the liked
        // flag changes. likeIcon is keyed on the same liked flag, so the captured icon matches it.
        // For example, a count going from 4 to 5 after a like restarts the effect, and the new
        // state shows 5 with the liked icon.
        LaunchedEffect(
            showLikeButton,
            isLikePendingState.value,
            likeCountState.value,
            isLikedState.value,
        ) {
            likeButtonState.value = if (showLikeButton) {
                ActionButtonState(likeIcon, likeCountState.value, isLikedState.value) {
                    viewModel.toggleLike()
                }
            } else {
                null
            }
        }
        val buttonState = likeButtonState.value
        if (buttonState != null) {
            ClipTvActionButton(
                Modifier,
                clipTvFocusHolder,
                buttonState,
                isFocused,
                { isFocused = it },
            )
        }
    }
}

/**
 * Top to bottom, this shows the live chip for live clips, a one-line feed title, then up to three
 * lines of clip title, with both texts ending in an ellipsis when they overflow.
 */
@Composable
private fun ClipTvTitles(
    feedTitle: String,
    clip: Clip,
    theme: UiTheme,
) {
    val density = LocalDensity.current
    val activeTheme = theme.resolveTheme(LocalContext.current, StorytellerListViewStyle.AUTO)
    if (clip.isLive) {
        // The player's live chip (its theme: player.liveChip).
        LiveChip.LiveChipContent(activeTheme)
    }
    val font = activeTheme.font
    // When the theme sets no font, the feed title uses the default family, because
    // rememberFontFamily is called only for a non-null font.
    Text(
        text = feedTitle,
        modifier = Modifier
            .padding(top = 14.dp)
            .testTag("Feed title"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = Color(activeTheme.colors.white.primary),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = font?.let { rememberFontFamily(it, StorytellerFontWeight.MEDIUM) },
        ),
    )
    // Reserve room for three lines at a 28sp line height
    val descriptionHeight = with(density) { (28.sp.toPx() * 3).toDp() }
    // The fixed height keeps the pane one size whatever the title's length. 28sp times 3 is 84sp,
    // converted to pixels and back to dp, which gives 84dp at font scale 1.0 and about 109dp at
    // 1.3.
    Text(
        text = clip.title,
        modifier = Modifier
            .padding(top = 20.dp)
            .height(descriptionHeight)
            .fillMaxWidth()
            .testTag("Clip Description"),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = TextStyle(
            color = Color(activeTheme.colors.white.primary),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = rememberFontFamily(font, StorytellerFontWeight.BOLD),
        ),
    )
}
