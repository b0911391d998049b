/*
 * Holds the resume state for awaitLoadingResult. Each resume stores the incoming result, sets the
 * sign bit of label and calls awaitLoadingResult again with null and this continuation, returning
 * whatever it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.ui.compose.components.cards

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AwaitLoadingResultContinuation(
    private val actionManager: ActionManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
	var result: Result<Any?> = Result.success(null)
	var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// Marks the continuation as resumed before re-entering the suspend function
		label = label or Int.MIN_VALUE
		return actionManager.awaitLoadingResult(null, this)
	}
}
