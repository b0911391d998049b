/*
 * Adapts a one-argument function to a no-argument call by passing null.
 */
package com.torsano.ui.pager

class NullInvokeAction(private val function: Function1<Any?, Unit>) : () -> Unit {
    override fun invoke() {
        function(null)
    }
}
