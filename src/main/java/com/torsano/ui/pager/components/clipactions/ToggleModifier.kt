package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.f
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.v_2
import extensions.onVisibilityChanged
import ui.focus.ComposeFocusItem

private class ToggleModifier(
    private val holder: ComposeFocusItem,
    private val width: Int,
    private val state: MutableState<Boolean>
) {
    operator fun invoke(modifier: Modifier): Modifier {
        // The border colour is picked from the focus state when this is built, so a focus change
        // shows only after rebuilding.
        return modifier
            .onVisibilityChanged { visible ->
                state.value = visible
                // As in ToggleStateLambda, hiding the item also disables it.
                holder.enabled = visible
            }
            .f(
                2,
                if (holder.focusedState.value)
                    v_2.e
                else
                    v_2.i,
                w.f_2.b(width)
            )
    }
}
