package com.torsano.ui.compose.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Composable modifier factory applying debounced clickable behavior without indication.
 *
 * @param onClickState Holds the optional callback to invoke when a valid click is detected.
 * @return A Modifier that applies debounced clickable behavior.
 */
internal data class DebounceClickable(
    private val onClickState: MutableState<(() -> Unit)?>
) {
    private val enabled: Boolean = true
    // Minimum time in milliseconds between valid clicks.
    private val debounceTimeMs: Long = 1000L

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered per call site so the last-click time survives recomposition; starting at 0
        // lets the first click through.
        val clickTime = remember { mutableLongStateOf(0L) }
        // indication = null shows no ripple, and Role.Image tells accessibility services the
        // element is an image.
        return modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled,
            role = Role.Image,
            onClick = DebounceClickHandler(debounceTimeMs, clickTime, onClickState)::invoke
        )
    }

}
