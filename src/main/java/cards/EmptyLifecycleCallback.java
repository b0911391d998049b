package cards;

import androidx.lifecycle.compose.d_2;

/**
 * A callback whose a() does nothing, for callers that require one.
 */
public final class EmptyLifecycleCallback implements d_2 {
    @Override
    public final void a() {
    }
}
