/*
 * A (Boolean) -> Unit callback that discards its argument and does nothing.
 */
package com.torsano.ui.tv

class BooleanIgnoringLambda : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
