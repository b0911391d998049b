package com.torsano.data

/**
 * Runs the wrapped suspend block.
 */
internal class RunSuspendBlockCoroutine(private val block: suspend () -> Unit) {
    /**
     * Exceptions and cancellation from the block reach the caller unchanged.
     */
    suspend fun run() = block()
}
