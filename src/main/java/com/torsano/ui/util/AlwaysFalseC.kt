/*
 * Singleton callback that returns false each time it is invoked.
 */
package com.torsano.ui.util

internal object AlwaysFalseC : () -> Boolean {
    override fun invoke(): Boolean = false
}
