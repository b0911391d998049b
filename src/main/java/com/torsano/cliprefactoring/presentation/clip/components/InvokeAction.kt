/*
 * Plain callback wrapper that calls onClick when invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.components

private class InvokeAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
