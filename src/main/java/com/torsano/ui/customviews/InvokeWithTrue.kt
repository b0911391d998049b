/*
 * Calls action with null as the first argument and true as the second.
 */
package com.torsano.ui.customviews

class InvokeWithTrue(
    val action: (Any?, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        action(null, true)
    }
}
