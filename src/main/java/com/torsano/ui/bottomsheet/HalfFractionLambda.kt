/*
 * Supplies the constant fraction 0.5 each time it is invoked.
 */
package com.torsano.ui.bottomsheet

object HalfFractionLambda : () -> Float {
    override fun invoke(): Float = 0.5f
}
