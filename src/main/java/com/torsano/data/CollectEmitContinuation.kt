/*
 * Holds the suspended state of StoryReadStateMapper.emit; the suppression lets it extend the
 * internal ContinuationImpl, and on resume it stores the outcome, flags label and calls emit again
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import app.ads2.StoryReadStateMapper

// Suspension state of StoryReadStateMapper.emit.
class CollectEmitContinuation(
    val flowCollector: StoryReadStateMapper,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return flowCollector.emit(null, this)
    }
}
