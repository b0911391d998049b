/*
 * Coroutine scope whose context comes from one of two constructors, told apart by the variant
 * field. Variant 0 builds its context lazily from a dispatcher provider, while variant 1 wraps a
 * context supplied by the caller. Both getCoroutineContext and toString cast the holder field
 * according to the variant, so the variant and the holder type must stay in step.
 */
package app.services;

import dispatch.DispatcherProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

public final class StorytellerCoroutineScope implements CoroutineScope {
    public final int variant;
    // Variant 0 holds a Lazy of the context, variant 1 the context itself.
    public final Object contextHolder;

    public StorytellerCoroutineScope(DispatcherProvider dispatcherProvider) {
        this.variant = 0;
        // With SYNCHRONIZED, concurrent first calls still build the context only once: a supervisor
        // job on the provider's dispatcher.
        this.contextHolder = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> SupervisorKt.SupervisorJob(null)
                .plus((CoroutineDispatcher) ((StorytellerLazyModule) dispatcherProvider).lazyModule.getValue()));
    }

    public StorytellerCoroutineScope(CoroutineContext coroutineContext) {
        this.variant = 1;
        this.contextHolder = coroutineContext;
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final CoroutineContext getCoroutineContext() {
        switch (this.variant) {
            case 0:
                return (CoroutineContext) ((Lazy) this.contextHolder).getValue();
            default:
                return (CoroutineContext) this.contextHolder;
        }
    }

    @Override
    public String toString() {
        // Only variant 1 prints its context. Variant 0 falls back to Object.toString, so printing
        // that scope never forces its lazy context.
        switch (this.variant) {
            case 1:
                return "CoroutineScope(coroutineContext=" + ((CoroutineContext) this.contextHolder) + ')';
            default:
                return super.toString();
        }
    }
}
