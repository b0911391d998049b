/*
 * Wraps a lambda in a Function0 object whose invoke runs it.
 */
package com.torsano.cliprefactoring.presentation.clip.components

class CallbackInvoker2(
    private val action: () -> Unit
) : Function0<Unit>{
    override fun invoke() {
        action()
    }
}
