/*
 * Wraps a ClipTvActionButton call in a composable function object: the modifier, focus holder,
 * like state, enabled flag and tap callback captured at construction are passed unchanged each
 * time it is invoked.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tvclips.ClipTvActionButton
import app.clips4.ClipTvFocusHolder
import app.player.actions.LikeAction

class ActionButtonLambda(private val buttonModifier: Modifier,
                         private val handlers: ClipTvFocusHolder,
                         private val actionState: LikeAction, private val enabled: Boolean,
                         private val onTap: (Boolean) -> Unit) : @Composable () -> Unit {
    @Composable override fun invoke() {
        ClipTvActionButton(buttonModifier, handlers, actionState, enabled, onTap)
    }
}
