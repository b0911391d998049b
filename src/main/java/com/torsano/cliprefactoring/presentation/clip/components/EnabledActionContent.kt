/*
 * Composable content that shows the clip mute button, passes enabled directly as its muted flag
 * and forwards clicks to onClick.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import app.clip.ui.ClipMuteButton

private class EnabledActionContent(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ClipMuteButton(
            isMuted = enabled,
            onClick = onClick
        )
    }
}
