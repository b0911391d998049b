/*
 * Composable content that renders ClipActionButton with a stored enabled flag and the selected
 * callback, both fixed when the instance is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import app.clip.ui.ClipActionButton

class ToggleCompositionLambda(
    private val enabled: Boolean,
    private val selected: () -> Unit,
    private val onToggle: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ClipActionButton(
        enabled,
        selected
    )
}
