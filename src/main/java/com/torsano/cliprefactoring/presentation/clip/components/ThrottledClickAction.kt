package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.W_2

// Ignores clicks that come within one second of the last accepted click.
internal class ThrottledClickAction(
    private val lastClickTime: W_2,
    private val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // The window runs from the last accepted click, and ignored clicks never move it. Example:
        // accepted at 5000, then 5999 is ignored and 6000 is accepted.
        if (currentTime - (lastClickTime as ParcelableSnapshotMutableLongState).r() >= 1000L) {
            (lastClickTime as ParcelableSnapshotMutableLongState).s(currentTime)
            action()
        }
    }
}
