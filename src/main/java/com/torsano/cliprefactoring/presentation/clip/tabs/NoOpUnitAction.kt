/*
 * A single shared no-argument action that does nothing when invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

internal object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
