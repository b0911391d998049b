/*
 * Reports a tap-driven open after a 500 ms wait.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.delay
import app.pager.flow.NativeAdFragment

suspend fun NativeAdFragment.sendDelayedTap() {
    // Cancelling the caller during the wait skips the open.
    delay(500)
    getPageViewModel().config.open(OpenedReason.TAP)
}
