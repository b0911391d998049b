package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent

/**
 * Hands each key event that reaches the focused element to [callback]; a true result consumes it.
 */
fun Modifier.invokeCallbackOnKeyEvent(callback: (KeyEvent) -> Boolean): Modifier = onKeyEvent(callback)
