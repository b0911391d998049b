package cards;

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult;

/**
 * A callback whose runPauseOrOnDisposeEffect() does nothing, for callers that require one.
 */
public final class EmptyLifecycleCallback implements LifecyclePauseOrDisposeEffectResult {
    @Override
    public final void runPauseOrOnDisposeEffect() {
    }
}
