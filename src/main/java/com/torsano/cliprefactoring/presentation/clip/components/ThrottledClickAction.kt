package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState

// Ignores clicks that come within one second of the last accepted click.
internal class ThrottledClickAction(
    private val lastClickTime: MutableLongState,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The window runs from the last accepted click, and ignored clicks never move it. Example:
        // accepted at 5000, then 5999 is ignored and 6000 is accepted.
        if (currentTime - lastClickTime.longValue >= 1000L) {
            lastClickTime.longValue = currentTime
            action()
        }
    }
}
