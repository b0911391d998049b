/*
 * Holds a clip's state, key, display flags, layout config and about two dozen event callbacks, and
 * passes them all to clipContent when invoked in a composition.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import clip2.ClipKey
import app.clip.state.ClipState
import clipstate.clipContent
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import player.ClipLayoutConfig

/**
 * Every constructor value is fixed at construction. Showing a new uiState, new flags or new
 * callbacks needs a new instance, because invoke only forwards what was captured here.
 */
class ClipSingleScreenContent2(
    private val uiState: ClipState,
    private val clipData: ClipKey,
    private val showControls: Boolean,
    private val showBadge: Boolean,
    private val layoutConfig: ClipLayoutConfig,
    private val embeddedClipsState: StorytellerEmbeddedClipsState,
    private val isEnabled: Boolean,
    private val onAction: (ClipUiAction) -> Unit,
    private val onBack: () -> Unit,
    private val onRetry: () -> Unit,
    private val onShare: () -> Unit,
    private val onReport: () -> Unit,
    private val onFollow: () -> Unit,
    private val onLike: () -> Unit,
    private val onSeek: (Long) -> Unit,
    private val onMute: () -> Unit,
    private val onPause: () -> Unit,
    private val onPlayerEvent: (LayerEvent, Any) -> Unit,
    private val onDismiss: () -> Unit,
    private val onSwipe: (ClipSwipeDirection, ClipKey) -> Unit,
    private val onPageChange: (ClipKey) -> Unit,
    private val onCategoryClick: (TrackedCategory, ClipKey) -> Unit,
    private val onRefresh: () -> Unit,
    private val onError: () -> Unit,
    private val onComplete: () -> Unit,
    private val onItemClick: (ClipKey, String, Int?) -> Unit,
    private val onFullscreen: () -> Unit,
    private val onVisibility: (StorytellerActionVisibility) -> Unit,
    private val onEmpty: () -> Unit,
    private val isSharing: Boolean,
) {
    /**
     * This must be called from a composable context, and it renders nothing of its own. Each value
     * is forwarded by name, clipData goes to the clip parameter, and clipContent's result is
     * returned unchanged.
     */
    @Composable
    operator fun invoke() = clipContent(
        uiState = uiState,
        clip = clipData,
        showControls = showControls,
        showBadge = showBadge,
        layoutConfig = layoutConfig,
        embeddedClipsState = embeddedClipsState,
        isEnabled = isEnabled,
        onAction = onAction,
        onBack = onBack,
        onRetry = onRetry,
        onShare = onShare,
        onReport = onReport,
        onFollow = onFollow,
        onLike = onLike,
        onSeek = onSeek,
        onMute = onMute,
        onPause = onPause,
        onPlayerEvent = onPlayerEvent,
        onDismiss = onDismiss,
        onSwipe = onSwipe,
        onPageChange = onPageChange,
        onCategoryClick = onCategoryClick,
        onRefresh = onRefresh,
        onError = onError,
        onComplete = onComplete,
        onItemClick = onItemClick,
        onFullscreen = onFullscreen,
        onVisibility = onVisibility,
        onEmpty = onEmpty,
        isSharing = isSharing,
    )
}
