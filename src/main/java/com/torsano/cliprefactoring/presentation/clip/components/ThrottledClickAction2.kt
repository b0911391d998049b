package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableLongState

internal class ThrottledClickAction2(
    private val lastClickTime: MutableLongState,
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // lastClickTime starts at 0, so the first click always passes; a click 999 ms later is
        // dropped.
        val now = System.currentTimeMillis()
        // Ignore clicks that come within a second of the last accepted one.
        if (now - lastClickTime.longValue >= 1000) {
            lastClickTime.longValue = now
            onClick()
        }
    }
}
