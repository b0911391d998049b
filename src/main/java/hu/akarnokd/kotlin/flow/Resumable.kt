package hu.akarnokd.kotlin.flow

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds null when idle, the waiting continuation, or the marker READY when resume ran before anyone
 * awaited.
 */
open class Resumable : AtomicReference<Continuation<Any>?>() {
    companion object {
        // stored when resumed before anyone awaits
        val READY: Continuation<Any> = Continuation(EmptyCoroutineContext) {}
        // value handed to a resumed awaiter
        val VALUE:  Any= Any()
    }
    suspend fun await() {
        suspendCancellableCoroutine<Any> { continuation ->
            while (true) {
                val current = get()
                if (current == READY) {
                    continuation.resume(VALUE)
                    break
                } else if (current != null) {
                    error("Only one thread can await a Resumable")
                }
                // Retried if resume swapped the value in between.
                if (compareAndSet(current, continuation)) {
                    break
                }
            }
        }.also {
            // Cleared after waking so the next await suspends again.
            getAndSet(null)
        }
    }

    fun resume() {
        val top = get()
        // Already signalled, so repeated calls collapse into one.
        if (top == READY) {
            return
        }
        getAndSet(READY)?.resume(VALUE)
    }
}
