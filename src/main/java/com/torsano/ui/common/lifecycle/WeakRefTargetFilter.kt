package com.torsano.ui.common.lifecycle

import java.lang.ref.WeakReference

/**
 * Matches references that point to the target or have been cleared.
 */
class WeakRefTargetFilter(
    private val target: Any
) : (WeakReference<*>) -> Boolean {
    override fun invoke(weakRef: WeakReference<*>): Boolean {
        // Uses equals, not identity, so an equal but distinct object also matches.
        return weakRef.get() == target || weakRef.get() == null
    }
}
