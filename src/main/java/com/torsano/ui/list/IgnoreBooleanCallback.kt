/*
 * A shared Boolean callback that discards every value it receives.
 */
package com.torsano.ui.list

object IgnoreBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // Ignore
    }
}
