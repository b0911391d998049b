/*
 * Binds one action to a handler so a no-argument click callback can deliver it.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import com.torsano.domain.entities.Action

internal class ActionInvoker(
    private val onAction: (Action) -> Unit,
    private val action: Action,
) : () -> Unit {
    override fun invoke() {
        onAction(action)
    }
}
