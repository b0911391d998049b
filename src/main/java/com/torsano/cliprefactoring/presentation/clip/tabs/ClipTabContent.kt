/*
 * Holds one tab's text-field arguments so that a composable invocation can hand them to
 * textInputField as they are.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.clip.viewmodel2.textInputField

// Restart block that recomposes the tab's text input field with the captured arguments.
class ClipTabContent internal constructor(
    private val title: String,
    private val enabled: Boolean,
    private val contentPadding: Arrangement.Horizontal,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val onValueChange: (Dp) -> Unit,
    private val flags: Int
) {
    @Composable operator fun invoke() {
        // The arguments are passed in constructor order: title, enabled flag, horizontal
        // arrangement, modifier, click callback, then the Dp change callback.
        textInputField(title, enabled, contentPadding, modifier, onClick, onValueChange)
    }
}
