package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.ui.input.key.KeyEvent
import ui.focus.FocusManager

class KeyEventPredicate(
    private val keyEventHandler: FocusManager?,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // With no handler, this returns false for every key event.
        return keyEventHandler?.onKeyEvent(keyEvent.nativeKeyEvent) ?: false
    }
}
