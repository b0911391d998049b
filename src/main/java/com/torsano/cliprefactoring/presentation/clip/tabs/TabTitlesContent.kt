package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.ellipsizeToWidth
import app.clip.viewmodel2.textInputField
import ui.focus.ComposeFocusItem
import app.di2.onVisibilityChanged
import androidx.compose.ui.unit.Dp

/**
 * Renders the tab titles and their visibility callbacks.
 *
 * @param state current tab state.
 * @param pagerState shared pager state.
 * @param forYouTab focus item for the first tab.
 * @param forYouState state handed to the first tab's callback.
 * @param followingTab focus item for the second tab.
 * @param followingState state handed to the second tab's callback.
 * @param forYouAnchor state updated when the first tab's visibility changes.
 * @param followingAnchor state updated when the second tab's visibility changes.
 */
@Composable
internal fun TabTitlesContent(
    state: ClipTabsState,
    pagerState: PagerState,
    forYouTab: ComposeFocusItem,
    forYouState: MutableState<Dp>,
    followingTab: ComposeFocusItem,
    followingState: MutableState<Dp>,
    forYouAnchor: MutableState<Boolean>,
    followingAnchor: MutableState<Boolean>,
) {
    // The fallback applies when any link in the settings chain is null, not only when the title
    // itself is null.
    val forYouTitle =
        state.settingsTheme?.behavior?.following?.feedTitles?.forYouTitle ?: "For You"
    // Each title is fitted into half of a 375 wide layout
    val tabWidth = 375 / 2f
    // 375 / 2f is 187.5; the float divisor keeps the half, where integer division would give 187.
    val forYouDisplayTitle = ellipsizeToWidth(
        forYouTitle,
        LocalDensity.current,
        tabWidth,
    )
    // The first tab is marked when e() returns 0, and its border follows forYouTab's focused
    // state.
    textInputField(
        forYouDisplayTitle,
        pagerState.currentPage == 0,
        Arrangement.End,
        Modifier
            .onVisibilityChanged(SetBooleanState(forYouTab, forYouAnchor))
            .border(
                2.dp,
                if (forYouTab.focusedState.value) {
                    // White while forYouTab reports focus.
                    Color.White
                } else {
                    // Transparent whenever forYouTab is not focused.
                    Color.Transparent
                },
                RectangleShape,
            ),
        InvokeCallback(forYouTab),
        remember(forYouState) { SetPaddingState(forYouState) },
    )
    // Same fallback rule as the first title; a missing settings chain gives "Following".
    val followTitle =
        state.settingsTheme?.behavior?.following?.feedTitles?.followingTitle ?: "Following"
    // Both titles share the 187.5 width, so each is ellipsized independently.
    val followDisplayTitle = ellipsizeToWidth(
        followTitle,
        LocalDensity.current,
        tabWidth,
    )
    // The second tab is marked when e() returns 1, mirroring the first tab's check against 0.
    textInputField(
        followDisplayTitle,
        pagerState.currentPage == 1,
        Arrangement.Start,
        Modifier
            .onVisibilityChanged(BooleanStateUpdater(followingTab, followingAnchor))
            .border(
                2.dp,
                if (followingTab.focusedState.value) {
                    // White while followingTab reports focus.
                    Color.White
                } else {
                    // Transparent whenever followingTab is not focused.
                    Color.Transparent
                },
                RectangleShape,
            ),
        InvokeCallbackAction(followingTab),
        remember(followingState) { SetDpState(followingState) },
    )
}
