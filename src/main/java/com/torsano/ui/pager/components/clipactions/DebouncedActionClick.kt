package com.torsano.ui.pager.components.clipactions

import com.torsano.domain.entities.Action
import kotlin.jvm.internal.Ref

// Forwards a click only if more than 300 ms have passed since the last forwarded one
internal class DebouncedActionClick(
    private val lastClickTime: Ref.LongRef,
    private val onClick: (Int, Action) -> Unit,
) : (Int, Action) -> Unit {
    override operator fun invoke(index: Int, action: Action) {
        val now = System.currentTimeMillis()
        // Strictly greater, so with a last click at 1000 a click at 1300 is dropped and one at
        // 1301 passes.
        if (now - lastClickTime.element > 300L) {
            // Only forwarded clicks move the time, so dropped clicks do not extend the window.
            lastClickTime.element = now
            onClick(index, action)
        }
    }
}
