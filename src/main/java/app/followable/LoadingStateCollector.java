/*
 * Flow collector that writes each emitted Boolean into the view model's state flow as its loading
 * flag, replacing the whole state with a copy built through copy$default.
 */
package app.followable;

import ag.q_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoadingStateCollector implements FlowCollector {
    public final ClipFollowableCategoryViewModel store;

    public LoadingStateCollector(ClipFollowableCategoryViewModel store) {
        this.store = store;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value must be a non-null Boolean; a null fails on unboxing and any other
        // type on the cast.
        boolean booleanValue = (Boolean) value;
        MutableStateFlow state = store.state;
        Object prevValue;

        // retry until the current state is swapped for a copy carrying the new flag
        while (!state.compareAndSet(prevValue = state.getValue(),
                ClipFollowableCategoryState.copy$default((ClipFollowableCategoryState) prevValue, null, booleanValue, false, null, null, null, false, 1021))) {}

        return q_2.a;
    }
}
