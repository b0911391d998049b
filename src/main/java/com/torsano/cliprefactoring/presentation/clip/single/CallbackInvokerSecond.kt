/*
 * Same shape as CallbackInvoker: invoking it only runs the wrapped action.
 */
package com.torsano.cliprefactoring.presentation.clip.single

class CallbackInvokerSecond(val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
