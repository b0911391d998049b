/*
 * Provides a shared function that takes no arguments and always returns false.
 */
package com.torsano.data.interactions.daemons

internal object AlwaysFalseLambda : () -> Boolean {
    override fun invoke(): Boolean = false
}
