/*
 * Suspends until the listener handed to an opening block answers with a Boolean, then returns that
 * value. invoke copies the lambda through create and runs invokeSuspend at step 0. Step 0 wraps a
 * cancellable continuation in an AnswerSlot with actionManager and passes that to block. If the
 * continuation already holds a value when block returns, that value comes back at once. Otherwise
 * COROUTINE_SUSPENDED is returned, and the later resume enters step 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torsano.ui.compose.components.cards

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import logging.log

internal class AwaitLoadingResultBlock(
    private val block: Function1<Any?, Unit>,
    private val actionManager: ActionManager,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AwaitLoadingResultBlock(block, actionManager, completion as Continuation<Any?>)

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as AwaitLoadingResultBlock).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val events = COROUTINE_SUSPENDED
        val outcome: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // Set before block runs, because the listener may resume the continuation later
                // and that resume must land in step 1.
                label = 1
                val continuation = CancellableContinuationImpl<Boolean>(intercepted(), 1)
                continuation.initCancellability()
                val listener = AnswerSlot(actionManager, continuation)

                try {
                    block.invoke(listener)
                } catch (exception: Exception) {
                    actionManager.loggingService.log("ActionManager awaitLoadingResult: openBlock threw exception", exception)
                    // Opening failed, so report no loading result instead of waiting forever
                    if (continuation.isActive) {
                        continuation.resumeWith(Result.success(false))
                    }
                }

                // getResult gives COROUTINE_SUSPENDED while nothing has resumed the continuation,
                // or the value if block or the catch already resumed it.
                outcome = continuation.getResult()
                if (outcome === events) {
                    return events
                }
            }
            1 -> outcome = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return outcome
    }
}
