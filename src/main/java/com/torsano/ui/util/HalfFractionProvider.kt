package com.torsano.ui.util

/** Always supplies one half. */
object HalfFractionProvider : Function0<Float> {
    override fun invoke(): Float = 0.5f
}
