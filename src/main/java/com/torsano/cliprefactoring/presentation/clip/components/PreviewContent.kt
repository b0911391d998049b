/*
 * Composable content that renders ClipPreview with no arguments, for use wherever a composable
 * lambda is expected.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import preview.ClipPreview

private class PreviewContent: @Composable () -> Unit {
    @Composable
    override fun invoke() = ClipPreview()
}
