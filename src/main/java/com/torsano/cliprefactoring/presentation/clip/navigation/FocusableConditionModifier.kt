/*
 * Modifier transform for a focusable node whose behavior follows enabledState. The key-handling
 * and requester chain goes through conditional with !enabledState.value, while focusTarget and
 * FocusEnabledProperties are appended in every case. Both read the same state, so false makes the
 * node focusable and true blocks focus.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.FocusRequester
import ui.focus.FocusManager
import com.torsano.ui.util.conditional

class FocusableConditionModifier(
    private val enabledState: MutableState<Boolean>,
    private val focusState: FocusRequester,
    private val keyEventHandler: FocusManager?,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        val focusKeyModifier = modifier.conditional(
            !enabledState.value,
            FocusKeyConditionModifier(focusState, keyEventHandler),
        )
        return focusKeyModifier
            .focusTarget()
            .focusProperties(FocusEnabledProperties(enabledState))
    }
}
