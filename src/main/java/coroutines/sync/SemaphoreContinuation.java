/*
 * Wraps a continuation k together with a semaphore and an owner token, forwarding most calls
 * unchanged to k. The two resume paths, e and u, also store the owner in the semaphore's static h
 * field. e does this only when continuation.F returns non-null, and it hands F a
 * SemaphoreCallback. u does it every time, then resumes with q_2.a and a DispatchFunction that
 * wraps a CancelHandler.
 */
package coroutines.sync;

import ag.q_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.k;
import kotlinx.coroutines.y0_2;

import yg.o_2;

public final class SemaphoreContinuation implements kotlinx.coroutines.j, y0_2 {

    public final k continuation;
    public final kotlinx.coroutines.sync.a_2 semaphore;

    public final Object owner;

    public SemaphoreContinuation(kotlinx.coroutines.sync.a_2 semaphore, k continuation, Object owner) {
        this.semaphore = semaphore;
        this.continuation = continuation;
        this.owner = owner;
    }

    @Override
    public void z(Object obj) {
        continuation.z(obj);
    }

    @Override
    public CoroutineContext getContext() {
        // The context comes from the wrapped continuation's h field, so this wrapper shares its
        // context.
        return continuation.h;
    }

    @Override
    public J7.f_2 e(Object token, Function3 function) {
        kotlinx.coroutines.sync.a_2 semaphore = SemaphoreContinuation.this.semaphore;
        Function3 callback = new SemaphoreCallback(
                0,
                semaphore,
                SemaphoreContinuation.this
        );
        J7.f_2 prepareStarterRef = continuation.F((q_2) token, callback);
        // The owner is recorded only for a non-null result; on null the semaphore's h is left as
        // it was, and null is returned.
        if (prepareStarterRef != null) {
            kotlinx.coroutines.sync.a_2.h.set(semaphore, owner);
        }
        return prepareStarterRef;
    }

    @Override
    public void b(o_2 segment, int index) {
        continuation.b(segment, index);
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public void u(Object obj, Function3 function3) {
        kotlinx.coroutines.sync.a_2.h.set(semaphore, owner);
        CancelHandler handler = new CancelHandler(
                0,
                semaphore,
                SemaphoreContinuation.this
        );
        continuation.C(q_2.a, continuation.f, new DispatchFunction(handler, 1));
    }

    @Override
    public boolean f(Throwable cause) {
        return continuation.f(cause);
    }
}
