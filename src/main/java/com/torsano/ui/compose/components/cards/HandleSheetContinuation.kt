/*
 * Keeps result and label for handleSheet. Each resume records the result, sets the sign bit of
 * label and calls handleSheet with two nulls and this continuation, returning its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.ui.compose.components.cards

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HandleSheetContinuation(
	private val actionManager: ActionManager,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
	var result: Result<Any?> = Result.success(null)
	var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		label = label or Int.MIN_VALUE
		return actionManager.handleSheet(null, null, this)
	}
}
