/*
 * Wraps a no-argument callback as a function object that calls it on each invoke.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

internal class ForwardUnitCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
