/*
 * Stateless function object returning false on every call, for unhandled callbacks.
 */
package com.torsano.ui.util

internal object AlwaysFalseB : () -> Boolean {
    override fun invoke(): Boolean = false
}
