/*
 * Holds a no-argument callback and runs it once on each invoke, returning nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

internal class InvokeStoredAction(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
