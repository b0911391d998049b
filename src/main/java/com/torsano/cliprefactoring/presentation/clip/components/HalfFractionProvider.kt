/*
 * Supplies the constant fraction 0.5 each time it is called.
 */
package com.torsano.cliprefactoring.presentation.clip.components

internal object HalfFractionProvider : () -> Float {
    override fun invoke(): Float = 0.5f
}
