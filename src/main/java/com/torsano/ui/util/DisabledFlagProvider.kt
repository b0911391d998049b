package com.torsano.ui.util

/** Always returns false. */
object DisabledFlagProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
