/*
 * Draws the action row at the bottom right of a single clip as a composable function object. A
 * full-size padded box holds a column whose weighted spacer pushes a 48dp row to the bottom, and
 * the row places its buttons toward the end. Each button appears only under its own condition,
 * read from the ClipState's clip, theme and actions. All buttons except mute are hidden for ads.
 * The share, mute and close wrappers are remembered and keyed on their callback, so a new wrapper
 * is made only when that callback changes.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.clip.ui.ClipActionButton
import app.clip.state.ClipState
import app.clip.ui.ActionButton
import app.clip.ui.FollowButton
import app.clip.ui.SelectableActionButton
import com.torsano.domain.entities.StorytellerCategory
import app.clip.ui.ClipMuteButton

/**
 * Constructor holds the clip state and the click callbacks that the buttons below forward to.
 */
internal class ClipContent(
    val state: ClipState,
    val onBackClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onDownloadClick: () -> Unit,
    val changedFlags: Int,
    val changedFlags2: Int,
    val onFollowClick: () -> Unit,
    val showNavigation: Boolean,
    val onPreviewClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onCategoryClick: (StorytellerCategory) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val actionsScope = state.actions
        val clip = state.clip
        val theme = state.theme
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Pushes the action row to the bottom
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .height(48.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The follow button needs a clip with categories that is not an ad;
                    // clipCategory may still be null, so the thumbnail URL and type can be null.
                    val isCategoryValid = clip.hasClipCategories && !clip.isAd
                    if (isCategoryValid) {
                        val category = clip.clipCategory
                        val imageUrl = category?.thumbnailUrl
                        val categoryType = category?.type
                        // The third argument comes from the limits holder, given the actions'
                        // followable flag, the category type and an IsFollowableCheck over the
                        // whole state; the back, share and download callbacks are passed to
                        // FollowButton by position.
                        FollowButton(
                            imageUrl,
                            actionsScope.isFollowable,
                            state.followableCategoriesLimitsHolder.resolveFollowable(
                                isFollowable = actionsScope.isFollowable,
                                category = categoryType,
                                isCategoryFollowable = IsFollowableCheck(state)
                            ),
                            theme,
                            state.settingsTheme,
                            onBackClick,
                            onShareClick,
                            onDownloadClick,
                        )
                        // A 12dp gap follows each shown button so the next one starts apart from
                        // it.
                        Spacer(modifier = Modifier.width(12.dp))
                    }

                    // Like needs both the theme's likeEnabled switch and a non-ad clip.
                    val isLikeEnabled = theme.buttons.likeEnabled && !clip.isAd
                    if (isLikeEnabled) {
                        val isSelected = actionsScope.isSelected
                        // While selected the shown count is one higher than the stored one, e.g. a
                        // stored 41 shows as 42 when selected and 41 otherwise.
                        val likeExtraCount = if (isSelected) 1 else 0
                        val likeCount = clip.likeCount + likeExtraCount

                        // The like handler is a ToggleFollowLambda built from onCategoryClick and
                        // the state; unlike the wrappers below it is created anew on every
                        // recomposition.
                        val toggleLikeCallback = ToggleFollowLambda(
                            onCategoryClick = onCategoryClick,
                            state = state
                        )
                        SelectableActionButton(
                            selected = isSelected,
                            count = likeCount,
                            theme = theme,
                            onClick = toggleLikeCallback
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }

                    val isShareEnabled = theme.buttons.shareEnabled && !clip.isAd
                    if (isShareEnabled) {
                        // e.g. 10 stored shares with extraCount 2 shows 12.
                        val shareCount = clip.shareCount + actionsScope.extraCount
                        // Keyed on onFollowClick, so the share button's click runs the follow
                        // callback through ForwardActionLambda.
                        val forwardCallback = remember(onFollowClick) {
                            ForwardActionLambda(
                                callback = onFollowClick
                            )
                        }
                        ActionButton(
                            count = shareCount,
                            theme = theme,
                            onClick = forwardCallback
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                    }

                    // showLabel sets both the width of the gap after mute and whether the close
                    // button appears.
                    val isHighlighted = actionsScope.showLabel
                    // Mute depends only on showNavigation, so unlike the other buttons it also
                    // shows for ads; its click runs onPreviewClick.
                    if (showNavigation) {
                        val muteCallback = remember(onPreviewClick) {
                            CallbackInvoker(action = onPreviewClick)
                        }
                        ClipMuteButton(
                            isMuted = state.isMuted,
                            onClick = muteCallback,
                        )
                        // 6dp exactly when no close button follows (label off or an ad), 12dp when
                        // one does.
                        val spacerWidth = if (!isHighlighted || clip.isAd) 6.dp else 12.dp
                        Spacer(modifier = Modifier.width(spacerWidth))
                    }

                    // The close button's highlight comes from actionsScope.isHighlighted, a
                    // separate flag from the showLabel that decides if it shows at all.
                    val showClose = isHighlighted && !clip.isAd
                    if (showClose) {
                        val closeCallback = remember(onCloseClick) {
                            CallbackInvokerSecond(action = onCloseClick)
                        }
                        ClipActionButton(
                            highlighted = actionsScope.isHighlighted,
                            onClick = closeCallback,
                        )
                    }
                }
            }
        }
    }
}
