/*
 * SemaphoreApi implementation that passes both permit counts straight to
 * kotlinx.coroutines.sync.b_2.
 */
package coroutines.sync;

public final class SemaphoreImpl extends kotlinx.coroutines.sync.b_2 implements SemaphoreApi {

    public SemaphoreImpl(int permits, int acquiredPermits) {
        super(permits, acquiredPermits);
    }
}
