/*
 * Keeps the resume state for handleCollection in public slots for a manager, an argument, an
 * OpenAction, an Action, result and label. Each resume re-enters handleCollection with two nulls
 * and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.ui.compose.components.cards

import cards.OpenAction
import com.torsano.domain.entities.Action
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HandleCollectionContinuation(
	private val actionManager: ActionManager,
	completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
	var manager: ActionManager? = null
	var argument: Any? = null
	var openAction: OpenAction? = null
	var action: Action? = null
	var result: Result<Any?> = Result.success(null)
	var label: Int = 0

	override fun invokeSuspend(result: Result<Any?>): Any? {
		this.result = result
		// Example: a saved step of 1 becomes -2147483647, with the low bits unchanged.
		label = label or Int.MIN_VALUE
		return actionManager.handleCollection(null, null, this)
	}
}
