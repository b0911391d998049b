/*
 * Binds an action and its index to a callback so a call with no arguments reports both together.
 */
package com.torsano.ui.pager.components.clipactions

import com.torsano.domain.entities.Action

private class ActionInvokeLambda(
    private val onAction: (Int, Action) -> Unit,
    private val index: Int,
    private val action: Action
) {
    operator fun invoke() {
        onAction.invoke(index, action)
    }
}
