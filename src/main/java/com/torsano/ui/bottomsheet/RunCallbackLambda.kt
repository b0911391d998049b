/*
 * Wraps a callback as a function object that forwards each invocation unchanged.
 */
package com.torsano.ui.bottomsheet

class RunCallbackLambda(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
