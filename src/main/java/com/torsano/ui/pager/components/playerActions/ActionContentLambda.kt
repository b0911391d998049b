/*
 * Builds, each time it is invoked, a modifier that forwards key events to a callback wrapping the
 * given like action.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.ui.Modifier
import modifiers.invokeCallbackOnKeyEvent

import app.player.actions.LikeAction

class ActionContentLambda(
    private val model: LikeAction,
) : () -> Modifier {
    override fun invoke(): Modifier = Modifier.invokeCallbackOnKeyEvent(callback = KeyEventCallbackLambda(model))
}
