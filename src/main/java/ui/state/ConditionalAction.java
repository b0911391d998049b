/*
 * Effect result that runs the given action on pause or dispose only when enabled was true at
 * construction; otherwise it does nothing.
 */
package ui.state;

import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult {

    public final boolean enabled;
    public final Function0 action;

    public ConditionalAction(Function0 action, boolean enabled) {
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public void runPauseOrOnDisposeEffect() {
        if (enabled) {
            action.invoke();
        }
    }
}
