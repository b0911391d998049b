/*
 * Keeps the state of NonAdStoryCollector2.emit across a suspension: resuming records the outcome
 * in result and calls emit again with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.ads2.NonAdStoryCollector2

// Suspension state of NonAdStoryCollector2.emit.
class EmitContinuation2(
    val flowCollector: NonAdStoryCollector2,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Integer.MIN_VALUE has only the sign bit set, so the OR marks label without touching its
        // lower bits.
        label = label or Integer.MIN_VALUE
        return flowCollector.emit(null, this)
    }
}
