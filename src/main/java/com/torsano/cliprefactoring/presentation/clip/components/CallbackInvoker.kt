/*
 * Wraps a no-argument callback as a function object that just calls it.
 */
package com.torsano.cliprefactoring.presentation.clip.components

internal class CallbackInvoker(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
