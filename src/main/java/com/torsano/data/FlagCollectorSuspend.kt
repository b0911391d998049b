/*
 * Forwards each Boolean flag unchanged to the wrapped suspending block.
 */
package com.torsano.data

internal class FlagCollectorSuspend(
    private val block: suspend (Boolean) -> Unit
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(flag: Boolean) {
        block(flag)
    }
}
