/*
 * A callback that first restarts image progress and then resets the player for the clip using the
 * layout config.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import clipcard.ClipCard
import kotlinx.coroutines.CoroutineScope
import clip2.ClipModel
import player.ClipLayoutConfig

internal class PlayerResetAction(
    private val controller: ClipLayoutConfig,
    private val player: ExoPlayer,
    private val clip: ClipModel,
    private val scope: CoroutineScope,
    private val imageVisible: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Unlike ImageLoadAction, this action makes no ad or image-page check, so it acts for
        // every clip type.
        ClipCard.restartImageProgress(
            scope = scope,
            imageVisible = imageVisible,
            pendingState = pendingState,
        )
        ClipCard.resetPlayer(
            controller = controller,
            player = player,
            state = clip,
        )
    }
}
