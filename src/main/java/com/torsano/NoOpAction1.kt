/*
 * A no-argument action that does nothing and returns Unit when invoked.
 */
package com.torsano

internal object NoOpAction1 : () -> Unit {
    override fun invoke() = Unit
}
