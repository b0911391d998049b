package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.ui.input.key.KeyEvent as KeyEventHolder
import ui.focus.FocusManager

class KeyEventPredicate(
    private val keyEventHandler: FocusManager?,
) : (KeyEventHolder) -> Boolean {
    override fun invoke(keyEventHolder: KeyEventHolder): Boolean {
        // With no handler, this returns false for every key event.
        return keyEventHandler?.onKeyEvent(keyEventHolder.nativeKeyEvent) ?: false
    }
}
