/*
 * Runs one of two lambdas, chosen by a condition fixed at construction.
 */
package com.torsano.cliprefactoring.presentation.clip.components

class ConditionalInvoker(
    private val onTrue: () -> Unit,
    private val onFalse: () -> Unit,
    private val condition: Boolean,
) : Function0<Unit>{
    override fun invoke() {
        // The condition never changes after construction, so every call takes the same branch.
        if (condition) {
            onTrue()
        } else {
            onFalse()
        }
    }
}
