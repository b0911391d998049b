package app.di2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import kotlinx.coroutines.CoroutineScope

/**
 * Tells onFocusChanged whether this element or one of its children holds focus, each time that
 * changes.
 */
fun Modifier.trackFocus(onFocusChanged: (Boolean) -> Unit): Modifier =
    onFocusChanged { onFocusChanged(it.hasFocus) }

/**
 * Runs effect once for key: unlike LaunchedEffect, not again when the composable comes back after
 * a configuration change or from the back stack.
 */
@Composable
fun OneTimeEffect(key: Any?, effect: suspend CoroutineScope.() -> Unit) {
    var done by rememberSaveable(key) { mutableStateOf(false) }
    LaunchedEffect(key) {
        if (!done) {
            done = true
            effect()
        }
    }
}
