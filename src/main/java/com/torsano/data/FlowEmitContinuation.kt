/*
 * Holds the state needed to re-enter NonAdStoryCollector.emit after a suspension. invokeSuspend
 * stores the Result it receives, flags label, and calls emit again with itself as the
 * continuation.
 */
package com.torsano.data

import app.ads2.NonAdStoryCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * FlowEmitContinuation - continuation state for NonAdStoryCollector.emit.
 */
internal class FlowEmitContinuation(
    private val flow: NonAdStoryCollector,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORs in the sign bit and keeps the other bits of label as they were.
        label = label or Integer.MIN_VALUE
        return flow.emit(null, this)
    }
}
