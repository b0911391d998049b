package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.p_2
import ui.focus.FocusManager

class FocusKeyConditionModifier(
    private val focusState: p_2,
    private val keyEventHandler: FocusManager?,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // The key handler is applied to the modifier first, and the focus-state modifier then
        // wraps that result.
        return androidx.compose.ui.focus.a_2.l(
            androidx.compose.ui.input.key.a_2.a(modifier, KeyEventPredicate(keyEventHandler)),
            focusState,
        )
    }
}
