package com.torsano.ui.customviews

import androidx.compose.foundation.d_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.D_2
import androidx.compose.ui.graphics.v_2
import extensions.onVisibilityChanged
import ui.focus.ComposeFocusItem

class ConditionalBorderModifier(val holder: ComposeFocusItem, val checkedState: MutableState<Boolean>) :
    (Modifier) -> Modifier {
    override fun invoke(mod: Modifier): Modifier {
        // The visibility handler goes on the incoming modifier first; holder.focusedState picks
        // between v_2.e and v_2.i on each call.
        return d_2.f(
            mod.onVisibilityChanged(BooleanToggleHandler(holder, checkedState)),
            2,
            if (holder.focusedState.value) v_2.e else v_2.i,
            D_2.a
        )
    }
}
