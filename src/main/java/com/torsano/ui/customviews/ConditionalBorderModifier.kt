package com.torsano.ui.customviews

import androidx.compose.foundation.border
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.di2.onVisibilityChanged
import ui.focus.ComposeFocusItem

class ConditionalBorderModifier(val holder: ComposeFocusItem, val checkedState: MutableState<Boolean>) :
    (Modifier) -> Modifier {
    override fun invoke(mod: Modifier): Modifier {
        // The visibility handler goes on the incoming modifier first; holder.focusedState picks
        // between White and Transparent on each call.
        return mod.onVisibilityChanged(BooleanToggleHandler(holder, checkedState)).border(
            2.dp,
            if (holder.focusedState.value) Color.White else Color.Transparent,
            RectangleShape
        )
    }
}
