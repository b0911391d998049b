/*
 * Invoking this holder renders CloseIcon with the stored visibility flag and dismiss callback.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

class CloseIconContent(
    private val visible: Boolean,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(): Unit = CloseIcon(visible, onDismiss)
}
