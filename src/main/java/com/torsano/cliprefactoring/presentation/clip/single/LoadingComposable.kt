/*
 * Renders LoadingIndicator with a visibility flag fixed at construction.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable
import clipcard.LoadingIndicator

class LoadingComposable(private val visible: Boolean) {
    @Composable
    operator fun invoke() { LoadingIndicator(visible) }
}
