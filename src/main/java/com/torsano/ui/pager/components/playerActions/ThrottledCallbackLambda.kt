/*
 * Forwards a share click only if at least one second has passed since the last accepted one.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.MutableLongState
import app.player.actions.ShareAction

class ThrottledCallbackLambda(
    private val lastClickTime: MutableLongState,
    private val holder: ShareAction,
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        val timeElapsed = now - lastClickTime.longValue
        // With the last click at 5000 ms, a click at 5600 is dropped and one at 6000 runs.
        if (timeElapsed >= 1000L) {
            lastClickTime.longValue = now
            holder.onClick()
        }
    }
}
