/*
 * Continuation for a suspending emit call on AnswerIndexCollector: on resume it stores the
 * delivered result and marks its label, then calls emit again with itself so emit continues from
 * the point where it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.torsano.ui.pager.pages

import app.pager.flow.AnswerIndexCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class EmitContinuation(
    @JvmField val owner: AnswerIndexCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Holds the Result delivered on resume, for emit to read after it re-enters.
     */
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flag the state machine as resumed before re-entering emit
        label = label or Int.MIN_VALUE
        return (owner::emit as (Any?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
