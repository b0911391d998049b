/*
 * A no-argument action whose invocation does nothing and returns Unit.
 */
package com.torsano

internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
