/*
 * Renders adContent by passing the clip state, visibility flag and callback in that positional
 * order.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import app.clip.state.ClipState
import app.clip.state.adContent

internal class AdContentOverlay(
    private val model: ClipState,
    private val visible: Boolean,
    private val onAction: () -> Unit,
) { @Composable fun invoke() { adContent(model, visible, onAction) } }
