package hu.akarnokd.kotlin.flow

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Holds null when idle, the waiting continuation, or the marker d when b ran before anyone
 * awaited.
 */
open class Resumable : AtomicReference<Continuation<Any>?>() {
    companion object {
        // stored when resumed before anyone awaits
        val d: Continuation<Any> = Continuation(EmptyCoroutineContext) {}
        // value handed to a resumed awaiter
        val e:  Any= Any()
    }
    suspend fun await() {
        suspendCancellableCoroutine<Any> { k ->
            while (true) {
                val c = get()
                if (c == d) {
                    k.resume(e)
                    break
                } else if (c != null) {
                    error("Only one thread can await a Resumable")
                }
                // Retried if b swapped the value in between.
                val u = compareAndSet(c, k)
                if (u) {
                    break
                }
            }
        }.also {
            // Cleared after waking so the next await suspends again.
            getAndSet(null)
        }
    }

    fun b() {
        val top = get()
        // Already signalled, so repeated calls collapse into one.
        if (top == d) {
            return
        }
        getAndSet(d)?.resume(e)
    }
}
