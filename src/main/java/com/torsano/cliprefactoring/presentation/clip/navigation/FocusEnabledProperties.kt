/*
 * Focus-properties callback that sets canFocus to the inverse of enabledState, read fresh on each
 * call: true in the state blocks focus, false allows it.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties

class FocusEnabledProperties(
    private val enabledState: MutableState<Boolean>,
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        focusProperties.canFocus = !enabledState.value
    }
}
