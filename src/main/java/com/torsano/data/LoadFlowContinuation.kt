/*
 * Resumes a suspended emit call of a LoadFlowCollector by calling emit again with itself as the
 * continuation, keeping the latest result and a state word between calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.torsano.data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import repositories.LoadFlowCollector

internal class LoadFlowContinuation(private val flow: LoadFlowCollector, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var resultState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result;
        // Setting the sign bit leaves the low bits as they were, so a state of 0 becomes
        // Integer.MIN_VALUE, which is -2147483648.
        this.resultState = this.resultState or Integer.MIN_VALUE;
        // Re-enters the suspending emit with this object as its saved state
        return (flow::emit as (Any?, Continuation<Any?>) -> Any?)(null, this);
    }
}
