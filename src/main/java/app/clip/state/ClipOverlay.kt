package app.clip.state

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.clip.ui.ClipMuteButton
import app.clip.ui.FollowButton
import di.DependencyGraph
import com.torsano.Storyteller
import com.torsano.domain.entities.isClipLikesDisabled

/**
 * The clip's controls over the video: close at the top, and at the side the like (with its count),
 * share, mute and the clip category's follow; a retry over a clip whose playback failed.
 */
@Composable
internal fun ClipOverlay(
    clipState: ClipState,
    onOpenFollowableCategory: () -> Unit,
    onCloseClick: () -> Unit,
    onDialogDismiss: () -> Unit,
    onLikeClick: () -> Unit,
    showCustomControls: Boolean,
    onRetryClick: () -> Unit,
    onShareClick: () -> Unit,
    onControlsVisibilityChange: (Boolean) -> Unit,
    onFollowClick: () -> Unit,
    onUnfollowClick: () -> Unit,
    onSubtitleToggle: () -> Unit,
) {
    val clip = clipState.clip
    val actions = clipState.actions
    // The custom controls show with the overlay.
    LaunchedEffect(showCustomControls) { onControlsVisibilityChange(showCustomControls) }
    Box(Modifier.fillMaxSize()) {
        IconButton(onClick = onCloseClick, modifier = Modifier.statusBarsPadding().align(Alignment.TopStart)) {
            Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)
        }
        Column(
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 8.dp, bottom = 96.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (!clip.isAd) {
                // Likes switched off among the disabled functional features hide the like.
                if (!Storyteller.isClipLikesDisabled()) {
                    IconButton(onClick = onLikeClick) {
                        Icon(
                            Icons.Filled.Favorite,
                            contentDescription = "Like",
                            tint = if (actions.isClipLiked) Color(0xFFE53935) else Color.White,
                        )
                    }
                    Text((clip.likeCount + if (actions.isClipLiked) 1 else 0).toString(), color = Color.White, fontSize = 12.sp)
                }
                IconButton(onClick = onShareClick) {
                    Icon(Icons.Filled.Share, contentDescription = "Share", tint = Color.White)
                }
                // The clip's share count with the user's own shares (ShareTrackingAction counts them).
                Text((clip.shareCount + actions.clipCount).toString(), color = Color.White, fontSize = 12.sp)
                // ClipSubtitleToggle: captions on or off, for a clip that has them while the settings allow captions.
                if (clip.subtitleUrl != null && actions.isClipSettingEnabled) {
                    Text(
                        "CC",
                        color = if (actions.shouldShowSubtitle) Color.White else Color.Gray,
                        fontSize = 14.sp,
                        modifier = Modifier.clickable(onClick = onSubtitleToggle).padding(8.dp),
                    )
                }
                // ThemeToggleAction: the global mute flips (kept for the user when the settings are dark);
                // every clip's isMuted follows it (MuteStateCollector).
                val muteState = remember { DependencyGraph.getInstance().globalMuteStateManager.get() }
                ClipMuteButton(clipState.isMuted) {
                    muteState.setMuteState(!clipState.isMuted, clipState.settingsTheme?.isDark() ?: false, true)
                }
                // The clip's category: its picture opens the category, its icon follows it or asks to unfollow it
                // (isClipCached is the followed flag); the icon shows for a followable category.
                val category = clip.clipCategory
                if (category != null) {
                    FollowButton(
                        category.thumbnailUrl,
                        actions.isClipCached,
                        category.isFollowable,
                        clipState.theme,
                        clipState.settingsTheme,
                        onOpenFollowableCategory,
                        onFollowClick,
                        onUnfollowClick,
                    )
                    Text(category.name, color = Color.White, fontSize = 12.sp)
                }
            }
        }
        if (clipState.isError) {
            IconButton(onClick = onRetryClick, modifier = Modifier.align(Alignment.Center)) {
                Icon(Icons.Filled.Refresh, contentDescription = "Retry", tint = Color.White)
            }
        }
    }
}
