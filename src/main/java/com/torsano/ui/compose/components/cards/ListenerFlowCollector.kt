/*
 * A two-argument suspend lambda that emits one CardEvent, wrapped in a MediaLoadingEventWrapper,
 * into actionManager.actionEvents. invoke makes a fresh copy through create and runs step 0, which
 * calls emit. If emit suspends, COROUTINE_SUSPENDED is returned, and the later resume enters step
 * 1, which only rethrows a failure or returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.ui.compose.components.cards

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import cards.MediaLoadingEventWrapper
import com.torsano.CardEvent

internal class ListenerFlowCollector(
    private val actionManager: ActionManager,
    private val cardEvent: CardEvent,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ListenerFlowCollector(actionManager, cardEvent, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ListenerFlowCollector).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val events = COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                result.getOrThrow()
                val actionEvents = actionManager.actionEvents
                val wrapper = MediaLoadingEventWrapper(cardEvent)
                // Set before emit, so a resume after suspension goes to step 1 instead of emitting
                // the event again.
                label = 1
                if (actionEvents.emit(wrapper, this) === events) events else Unit
            }
            1 -> {
                result.getOrThrow()
                Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
