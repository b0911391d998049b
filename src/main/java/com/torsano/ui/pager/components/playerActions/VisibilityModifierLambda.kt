/*
 * Wraps a modifier so that each layout pass reports the element's on-screen visibility to a shared
 * state and the focus item. A 2 dp rectangular border shows the focus state. Visibility updates
 * happen through VisibilityTrackingLambda on every global positioning. The border colour is read
 * from the focus state once, when this modifier is built.
 */
package com.torsano.ui.pager.components.playerActions

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import ui.focus.ComposeFocusItem

class VisibilityModifierLambda(
    private val callbackHolder: ComposeFocusItem,
    private val context: Context,
    private val visibleState: MutableState<Boolean>,
) : (Modifier) -> Modifier {
    /**
     * The border is white when focused and transparent otherwise. Its width stays the same, so
     * only the colour changes, and a new focus state shows only when the modifier is rebuilt.
     */
    override fun invoke(modifier: Modifier): Modifier =
        modifier
            .onGloballyPositioned(
                onGloballyPositioned =
                    VisibilityTrackingLambda(
                        context = context,
                        focusItem = callbackHolder,
                        visibleState = visibleState,
                    ),
            )
            .border(
                width = 2.dp,
                color = if (callbackHolder.focusedState.value) Color.White else Color.Transparent,
                shape = RectangleShape,
            )
}
