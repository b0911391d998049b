/*
 * Stores whether the laid-out text visually overflows its bounds, as a Boolean, into a state typed
 * Any?.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextLayoutCallback(
    val textLayoutState: MutableState<Any?>
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        textLayoutState.value = textLayoutResult.hasVisualOverflow
    }
}
