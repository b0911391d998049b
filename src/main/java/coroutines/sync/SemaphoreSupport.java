/*
 * Provides the NO_OWNER marker and a factory that builds kotlinx.coroutines.sync.a_2 with false.
 */
package coroutines.sync;

public abstract class SemaphoreSupport {

    public static final J7.f_2 NO_OWNER = new J7.f_2("NO_OWNER", 5);

    public static kotlinx.coroutines.sync.a_2 createSemaphore() {
        return new kotlinx.coroutines.sync.a_2(false);
    }
}
