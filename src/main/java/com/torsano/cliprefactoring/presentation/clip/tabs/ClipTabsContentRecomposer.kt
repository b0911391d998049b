package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composable
import audio.AudioController
import cliptabs.ClipTabsScreen
import app.clip.viewmodel2.ClipTabsState
import com.torsano.cliprefactoring.presentation.clip.navigation.ClipListRefreshHandler
import com.torsano.cliprefactoring.presentation.clip.navigation.NavigateToClipList
import com.torsano.domain.entities.OpenedReason
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput
import feed.ClipFeedArguments
import settings.CategorySettings
import meldedor.ClipViewState

/**
 * Recomposes [ClipTabsScreen] with the captured arguments.
 */
internal fun ClipTabsContentRecomposer(
    pagerState: androidx.compose.foundation.pager.o_2,
    searchQuery: String?,
    feedArguments: ClipFeedArguments,
    tabsState: ClipTabsState,
    isVisible: Boolean,
    searchState: SearchInput,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    showBackNavigation: Boolean,
    showCategoryInfo: Boolean,
    showAdvanceStories: Boolean,
    openedReason: OpenedReason,
    categorySettings: CategorySettings,
    viewState: ClipViewState,
    audioController: AudioController,
    clipRouter: ClipListRefreshHandler,
    navigator: NavigateToClipList,
    backHandler: ClipBackHandler,
    shareHandler: ClipShareHandler,
    likeHandler: ClipLikeHandler,
    pipHandler: ClipPipHandler,
    queueHandler: ClipQueueHandler,
    onStateChange: (Any?) -> Unit,
    onRetry: () -> Unit,
    muteHandler: ClipMuteHandler,
    closeHandler: ClipCloseHandler,
    onClipChange: (Any?) -> Unit,
): @Composable () -> Unit = {
    ClipTabsScreen(
        pagerState,
        searchQuery,
        feedArguments,
        tabsState,
        isVisible,
        searchState,
        embeddedClipsState,
        showBackNavigation,
        showCategoryInfo,
        showAdvanceStories,
        openedReason,
        categorySettings,
        viewState,
        audioController,
        clipRouter,
        navigator,
        backHandler,
        shareHandler,
        likeHandler,
        pipHandler,
        queueHandler,
        onStateChange,
        onRetry,
        muteHandler,
        closeHandler,
        onClipChange,
    )
}
