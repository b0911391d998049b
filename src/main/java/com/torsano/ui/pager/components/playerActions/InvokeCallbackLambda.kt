/*
 * Runs the like action's click handler when invoked, returning its result.
 */
package com.torsano.ui.pager.components.playerActions

import app.player.actions.LikeAction

class InvokeCallbackLambda(private val model: LikeAction) : () -> Unit {
    override fun invoke() = model.onClick()
}
