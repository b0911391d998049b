/*
 * Wraps a no-argument action and runs it unchanged when invoked.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

class ForwardingAction(private val wrapped: () -> Unit) : () -> Unit {

    override fun invoke() {
        wrapped()
    }
}
