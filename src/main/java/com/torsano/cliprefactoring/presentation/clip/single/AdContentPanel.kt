/*
 * Renders adContent for a clip state, a visibility flag and a viewed callback.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import app.clip.state.ClipState
import app.clip.state.adContent

internal class AdContentPanel(
    private val model: ClipState,
    private val visible: Boolean,
    private val onAction: () -> Unit,
) {
    @Composable
    fun invoke() {
        // Named arguments bind visible to isPlaying and onAction to onAdViewed, so reordering the
        // fields cannot swap them.
        adContent(
            clipState = model,
            isPlaying = visible,
            onAdViewed = onAction,
        )
    }
}
