/*
 * Three-argument callback whose action depends on signature: 0 calls b on a semaphore target, 1
 * forwards the Throwable to a CancelHandler target, and any other value builds a channels a_2 from
 * the third argument, the channel target and the select passed first.
 */
package coroutines.sync;

import ag.q_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class DispatchFunction implements Function3 {

    public final Object target;
    public final int signature;

    public DispatchFunction(Object target, int signature) {
        this.target = target;
        this.signature = signature;
    }

    @Override
    public Object invoke(Object o1, Object o2, Object o3) {
        switch (this.signature) {
            case 0: {
                kotlinx.coroutines.sync.b_2 semaphore = (kotlinx.coroutines.sync.b_2) this.target;

                Throwable throwable = (Throwable) o1;
                q_2 ignored = (q_2) o2;
                CoroutineContext context = (CoroutineContext) o3;

                // The casts above still run first, so arguments of the wrong type throw
                // ClassCastException before b is reached.
                semaphore.b();

                return q_2.a;
            }
            case 1: {
                CancelHandler cancelHandler = (CancelHandler) this.target;

                Throwable throwable = (Throwable) o1;
                CoroutineContext context = (CoroutineContext) o3;

                // Only the throwable reaches the handler, and the handler's own signature then
                // picks what it does.
                cancelHandler.invoke(throwable);

                return q_2.a;
            }
            default: {
                kotlinx.coroutines.channels.c_2 channel = (kotlinx.coroutines.channels.c_2) this.target;

                kotlinx.coroutines.selects.e_2 select = (kotlinx.coroutines.selects.e_2) o1;
                Object param = o3;

                // Unlike the other branches, this one returns a newly built object rather than
                // q_2.a.
                return new kotlinx.coroutines.channels.a_2(param, channel, select);
            }
        }
    }
}
