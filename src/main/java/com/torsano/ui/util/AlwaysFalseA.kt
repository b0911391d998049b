/*
 * Function object that always returns false, usable as a no-op callback.
 */
package com.torsano.ui.util

internal object AlwaysFalseA : () -> Boolean {
    override fun invoke(): Boolean = false
}
