package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import app.clip.state.ClipState
import clipstate.adContent

class AdContentPanel(
    private val model: ClipState,
    private val visible: Boolean,
    private val onAction: () -> Unit,
) {
    @Composable
    fun invoke() {
        // Forwards to adContent unchanged; visible is fixed for this instance.
        adContent(
            model = model,
            visible = visible,
            onAction = onAction,
        )
    }
}
