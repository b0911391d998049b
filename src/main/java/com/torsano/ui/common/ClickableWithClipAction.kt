package com.torsano.ui.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.presentation.clip.single.PlayPauseToggle

/**
 * ClickableWithClipAction - Minimal clickable modifier with action parameter binding
 *
 * **Purpose:**
 * Attaches clickable behavior to any composable using [PlayPauseToggle] action.
 * No ripple indication - just a clickable hook for external actions.
 */
class ClickableWithClipAction(
    private val action: PlayPauseToggle,
) {
    /**
     * Modifier extension that applies clickable behavior with the provided action.
     * @return The modified [Modifier] with click handling for play/pause toggle.
     */
    @Composable
    fun Modifier.clickableWithClip(): Modifier {
        // Remember stable interaction source to avoid recreating on every recomposition
        val interactionSource = remember { MutableInteractionSource() }

        // Remember onClick lambda - recreated when the action changes
        val onClick =
            remember(action) {
                {
                    // The action is captured when the lambda is built, so a new action instance
                    // yields a new lambda on the next recomposition.
                    action.invoke() // Delegate to the play/pause toggle action
                }
            }

        // Always enabled and has no semantics role. The remembered interaction source keeps press
        // state across recompositions.
        return this.clickable(
            interactionSource = interactionSource,
            indication = null, // No ripple or indication effect
            onClick = onClick,
        )
    }
}
