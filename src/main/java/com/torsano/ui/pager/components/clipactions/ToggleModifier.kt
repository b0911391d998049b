/*
 * Extends a modifier so that each visibility change updates both the shared flag and the focus
 * item's enabled state. It then draws a 2 dp border that is white while the item is focused and
 * transparent otherwise.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.di2.onVisibilityChanged
import ui.focus.ComposeFocusItem

private class ToggleModifier(
    private val holder: ComposeFocusItem,
    private val width: Int,
    private val state: MutableState<Boolean>
) {
    operator fun invoke(modifier: Modifier): Modifier {
        // width goes to RoundedCornerShape as an Int, so it is treated as a corner percentage, not
        // pixels. focusedState is read only when invoke builds the chain.
        return modifier
            .onVisibilityChanged { visible ->
                state.value = visible
                holder.enabled = visible
            }
            .border(
                2.dp,
                if (holder.focusedState.value)
                    Color.White
                else
                    Color.Transparent,
                RoundedCornerShape(width)
            )
    }
}
