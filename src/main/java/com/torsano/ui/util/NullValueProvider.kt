package com.torsano.ui.util

/** Always supplies null. */
object NullValueProvider : Function0<Any?> {
    override fun invoke(): Any? = null
}
