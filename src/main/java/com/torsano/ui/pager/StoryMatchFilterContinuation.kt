/*
 * Records a paused StoryMatchFilter emit; on resume the result is stored, label is flagged and
 * emit runs again with null and this continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package com.torsano.ui.pager

import app.pager.StoryMatchFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the collector's suspending emit.
 */
class StoryMatchFilterContinuation(
    val collector: StoryMatchFilter,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // label 0 becomes Int.MIN_VALUE, and any low bits are kept.
        label = label or Int.MIN_VALUE
        return (collector::emit as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
