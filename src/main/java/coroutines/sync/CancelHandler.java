/*
 * Single-argument callback whose action depends on signature: with 0 it passes the owner of the
 * SemaphoreContinuation held in node to the target's e, and otherwise it calls removeCallbacks on
 * the target's f field with node. The argument itself is ignored, and both paths return q_2.a.
 */
package coroutines.sync;

import ag.q_2;

import kotlin.jvm.functions.Function1;

public final class CancelHandler implements Function1 {

    public final int signature;

    public final Object target;
    public final Object node;

    public CancelHandler(int signature, Object target, Object node) {
        this.signature = signature;
        this.target = target;
        this.node = node;
    }

    @Override
    public Object invoke(Object o) {
        switch (this.signature) {
            case 0: {
                SemaphoreContinuation continuation = (SemaphoreContinuation) node;
                ((kotlinx.coroutines.sync.a_2) target).e(continuation.owner);
                return q_2.a;
            }
            default:
                ((xg.d_2) target).f.removeCallbacks((O7.d_2) node);
                return q_2.a;
        }
    }
}
