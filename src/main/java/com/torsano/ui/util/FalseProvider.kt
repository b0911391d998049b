package com.torsano.ui.util

/** Always returns false. */
object FalseProvider : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
