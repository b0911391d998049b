/*
 * A zero-argument function object that returns 0.5f on every call.
 */
package com.torsano.ui.tv.videopager

internal object HalfAlphaProvider : () -> Float {
    override fun invoke(): Float = 0.5f
}
