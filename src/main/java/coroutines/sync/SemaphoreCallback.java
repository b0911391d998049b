/*
 * Three-argument callback. SemaphoreContinuation.e creates it with signature 0, and in that case
 * it records the waiter's owner in the target's static h field and then calls the target's e with
 * that owner. Any other signature hands the target, the waiter and the context to yg.a_2.a.
 */
package coroutines.sync;

import ag.q_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SemaphoreCallback implements Function3 {

    public final int signature;

    public final Object target;
    public final Object waiter;

    public SemaphoreCallback(int signature, Object target, Object waiter) {
        this.signature = signature;
        this.target = target;
        this.waiter = waiter;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        switch (this.signature) {
            case 0: {
                q_2 unit = (q_2) o2;
                CoroutineContext ignored = (CoroutineContext) o3;
                // In this branch only the second argument is passed on, although the context is
                // still cast and checked.
                return callback(unit);
            }
            default: {
                Throwable throwable = (Throwable) o1;
                CoroutineContext context = (CoroutineContext) o3;
                return callback(throwable, context);
            }
        }
    }

    private Object callback(q_2 unit) {
        // This does the same two steps as SemaphoreContinuation.u: store the owner through h, then
        // call e with the same owner.
        kotlinx.coroutines.sync.a_2.h.set((kotlinx.coroutines.sync.a_2) target, ((SemaphoreContinuation) waiter).owner);
        ((kotlinx.coroutines.sync.a_2) target).e(((SemaphoreContinuation) waiter).owner);
        return q_2.a;
    }

    private Object callback(Throwable throwable, CoroutineContext context) {
        // In this branch the target must be a Function1, or the cast throws ClassCastException;
        // the waiter is passed as it is.
        yg.a_2.a((Function1) target, waiter, context);
        return q_2.a;
    }
}
