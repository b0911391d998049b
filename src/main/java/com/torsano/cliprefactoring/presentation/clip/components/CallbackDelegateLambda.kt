/*
 * Turns a no-argument callback into a Lambda of arity 0, and each invoke runs it once.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import kotlin.jvm.internal.Lambda

class CallbackDelegateLambda(
    private val callback: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        callback()
    }
}
