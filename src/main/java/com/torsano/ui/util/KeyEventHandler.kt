/*
 * Adapts Compose key events to five Boolean callbacks: on key release, D-pad down, up and right
 * and media play/pause each call their own handler, while D-pad center, numpad enter and enter all
 * call onSelect, and the callback's result is returned as the handler's result.
 */
package com.torsano.ui.util

import android.view.KeyEvent
import androidx.compose.ui.input.key.KeyEvent as KeyEventHolder
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

class KeyEventHandler(
    private val onDown: () -> Boolean,
    private val onUp: () -> Boolean,
    private val onRight: () -> Boolean,
    private val onPlayPause: () -> Boolean,
    private val onSelect: () -> Boolean,
) : (KeyEventHolder) -> Boolean {

    override operator fun invoke(event: KeyEventHolder): Boolean {
        val keyEvent = event.nativeKeyEvent
        // only key events of type 1 are handled
        return if (event.type == KeyEventType.KeyUp) {
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN   -> onDown()
                KeyEvent.KEYCODE_DPAD_UP     -> onUp()
                KeyEvent.KEYCODE_DPAD_RIGHT  -> onRight()
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> onPlayPause()
                KeyEvent.KEYCODE_DPAD_CENTER -> onSelect()
                KeyEvent.KEYCODE_NUMPAD_ENTER -> onSelect()
                KeyEvent.KEYCODE_ENTER       -> onSelect()
                else -> false
            }
        } else false
    }
}
