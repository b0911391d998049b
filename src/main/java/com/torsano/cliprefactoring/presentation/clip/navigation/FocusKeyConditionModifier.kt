/*
 * Modifier transform that first appends a key-event handler delegating to KeyEventPredicate and
 * then attaches the given focus requester, in that order.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import ui.focus.FocusManager

class FocusKeyConditionModifier(
    private val focusState: FocusRequester,
    private val keyEventHandler: FocusManager?,
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // Without a FocusManager, KeyEventPredicate reports every key as unhandled.
        return modifier.onKeyEvent(KeyEventPredicate(keyEventHandler))
            .focusRequester(focusState)
    }
}
