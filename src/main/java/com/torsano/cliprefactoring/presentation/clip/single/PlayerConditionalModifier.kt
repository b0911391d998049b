/*
 * Builds a modifier that makes the player area respond to taps and long presses through
 * ClickableWithClipAction. That action wraps a PlayPauseToggle made from the player, both
 * callbacks and the shared stop reason state.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.presentation.clip.utils.PlaybackStopReason
import com.torsano.ui.common.ClickableWithClipAction

class PlayerConditionalModifier(
    private val player: ExoPlayer,
    private val onTap: () -> Unit,
    private val onLongPress: () -> Unit,
    private val visibleState: MutableState<PlaybackStopReason>,
) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        val toggle = PlayPauseToggle(player, onTap, onLongPress, visibleState)
        // composed defers building the clip-aware clickable until composition, and NoInspectorInfo
        // gives it no inspector data.
        return modifier.composed(NoInspectorInfo) { with(ClickableWithClipAction(toggle)) { clickableWithClip() } }
    }
}
