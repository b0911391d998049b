/*
 * Acts as a continuation for PagerStateCollector.emit. When resumed, it stores the result and
 * calls emit again with itself, so the suspended call continues.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.torsano.ui.pager

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import player.PagerStateCollector

class EmitSuspendContinuation(val flow: PagerStateCollector, continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit of label tells emit that this is a resumption rather than a fresh
        // call.
        this.label = this.label or Integer.MIN_VALUE
        // Re-enters the suspending emit with this continuation
        return (PagerStateCollector::emit as (PagerStateCollector, Any?, Continuation<Any?>) -> Any?)(flow, null, this)
    }
}
