/*
 * One shared no-op instance for any parameter typed () -> Unit.
 */
package com.torsano.ui.common.lifecycle

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
