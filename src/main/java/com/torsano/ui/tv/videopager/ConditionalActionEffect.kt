/*
 * Runs the given action only when enabled is true; otherwise does nothing.
 */
package com.torsano.ui.tv.videopager

internal suspend fun conditionalActionEffect(
    enabled: Boolean,
    action: () -> Unit
) {
    if (!enabled) return
    action()
}
