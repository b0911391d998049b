/*
 * Builds the clip tabs screen body: a full-size Box whose main content comes from tabsState (a
 * loading indicator, error handling, or the pager once a feed model exists), with a back button
 * and top bar drawn over it. Two focus targets are created once, registered with the
 * composition-local focus registry, and backed by remembered focused flags. Most handlers go
 * straight to ClipTabsPager; backHandler is used only in the error branch and pipHandler only by
 * the overlay target.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import audio.AudioController
import cliptabs.ClipTabsIcons
import cliptabs.ClipTabsPager
import app.clip.viewmodel2.ClipTabsState
import cliptabs.ClipTabsTopBar
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.cliprefactoring.presentation.clip.navigation.NavigateToClipList
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import feed.ClipFeedArguments
import focus.FocusTarget
import focus.LocalFocusRegistry
import loading.LoadingIndicator
import modifiers.thenIf
import modifiers.trackFocus
import settings.CategorySettings
import meldedor.ClipViewState

internal fun ClipTabsContent(
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    tabsState: ClipTabsState,
    backHandler: ClipBackHandler,
    onStateChange: (Any?) -> Unit,
    pagerState: androidx.compose.foundation.pager.o_2,
    searchQuery: String?,
    feedArguments: ClipFeedArguments,
    searchState: SearchInput,
    isVisible: Boolean,
    showBackNavigation: Boolean,
    showCategoryInfo: Boolean,
    showAdvanceStories: Boolean,
    openedReason: OpenedReason,
    categorySettings: CategorySettings,
    viewState: ClipViewState,
    audioController: AudioController,
    muteHandler: ClipMuteHandler,
    clipRouter: ClipListRefreshHandler,
    shareHandler: ClipShareHandler,
    likeHandler: ClipLikeHandler,
    queueHandler: ClipQueueHandler,
    navigator: NavigateToClipList,
    onRetry: () -> Unit,
    closeHandler: ClipCloseHandler,
    onClipChange: (Any?) -> Unit,
    pipHandler: ClipPipHandler,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .thenIf(
                embeddedClipsState != null,
                remember(embeddedClipsState) { ClipTabsEmbeddedModifier(embeddedClipsState) },
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Order matters: loading hides everything else, and an error wins over a braneTraModel
        // kept from an earlier success. If none of the three holds, only the back button and top
        // bar are shown.
        if (tabsState.isLoading) {
            LoadingIndicator(Color(tabsState.theme.colors.primary), 0L)
        } else if (tabsState.isError) {
            // Keyed on Unit, so it runs once when the error branch enters composition. A fresh
            // ClipTabsErrorEffect is built on each recomposition, but LaunchedEffect ignores it
            // until the key changes.
            LaunchedEffect(Unit, ClipTabsErrorEffect(tabsState, onStateChange))
            // Remembered per backHandler, so the same ClipTabsBackPress instance is reused until
            // the handler changes.
            kotlin.collections.y.g(true, remember(backHandler) { ClipTabsBackPress(backHandler) })
        } else if (tabsState.braneTraModel != null) {
            // Runs each time the loaded branch enters composition, for example when a successful
            // load replaces an error.
            LaunchedEffect(Unit, remember(onStateChange) { ClipTabsLoadedEffect(onStateChange) })
            ClipTabsPager(
                pagerState,
                tabsState,
                searchQuery,
                feedArguments,
                searchState,
                isVisible,
                embeddedClipsState,
                showBackNavigation,
                showCategoryInfo,
                showAdvanceStories,
                openedReason,
                categorySettings,
                viewState,
                audioController,
                muteHandler,
                clipRouter,
                shareHandler,
                likeHandler,
                queueHandler,
                navigator,
                onRetry,
                closeHandler,
                onClipChange,
            )
        }

        val focusRegistry = LocalFocusRegistry.current
        // Focus targets for the back button and the top bar overlay
        val backFocused = remember { mutableStateOf(false) }
        // remember has no keys, so this target is built once from the first composition's
        // arguments and from backFocused's value at that moment (false). Later arguments do not
        // rebuild it.
        val backTarget = remember {
            FocusTarget(
                ClipTabsBackTargetAction(embeddedClipsState, feedArguments, viewState, navigator),
                backFocused.value,
            )
        }
        val overlayFocused = remember { mutableStateOf(false) }
        val overlayTarget = remember {
            FocusTarget(ClipTabsOverlayTargetAction(pipHandler), overlayFocused.value)
        }
        // Runs when this content enters composition, and its disposal runs when it leaves. Because
        // it is keyed on Unit, a different registry seen on recomposition is not picked up.
        DisposableEffect(Unit, ClipTabsFocusRegistration(focusRegistry, backTarget, overlayTarget))

        // && binds before ||, so the button is shown whenever there is no embedded state. When
        // embedded, it is shown if topLevelBack is set or a backDestination exists. For example,
        // embedded with topLevelBack false and backDestination null gives no button.
        val showBack = embeddedClipsState != null && embeddedClipsState.topLevelBack ||
            embeddedClipsState == null ||
            feedArguments.backDestination != null
        if (showBack) {
            // Top inset of the embedding screen, 8 when none is given
            val topPadding = embeddedClipsState?.topInsetState?.o() ?: 8
            // Clicks reach the target's action through ClipTabsBackClick. Focus changes update
            // both backTarget and backFocused, and the 2 dp border colour follows
            // backTarget.isFocused.
            IconButton(
                onClick = ClipTabsBackClick(backTarget),
                modifier = androidx.compose.foundation.layout.b_2.u()
                    .padding(top = topPadding.dp)
                    .size(48.dp)
                    .trackFocus(ClipTabsBackFocusChange(backTarget, backFocused))
                    .border(
                        2.dp,
                        if (backTarget.isFocused.value) androidx.compose.ui.graphics.v_2.e
                        else androidx.compose.ui.graphics.v_2.i,
                        RectangleShape,
                    )
                    .align(Alignment.TopStart),
                content = ClipTabsIcons.backButton,
            )
        }
        // Drawn last in the Box, so it is stacked above the pager and the back button.
        ClipTabsTopBar(
            Modifier.align(androidx.compose.ui.b_2.f),
            ClipTabsOverlayFocusChange(overlayTarget, overlayFocused),
            embeddedClipsState,
            searchState,
            tabsState,
            overlayTarget,
        )
    }
}
