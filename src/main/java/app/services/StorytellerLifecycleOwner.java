/*
 * Singleton lifecycle owner that reports the process-wide lifecycle. The first getLifecycle call
 * fetches ProcessLifecycleOwner, and every call returns that owner's lifecycle.
 */
package app.services;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StorytellerLifecycleOwner implements LifecycleOwner {
    public static final StorytellerLifecycleOwner INSTANCE = new StorytellerLifecycleOwner();
    /**
     * Deferring the lookup means loading this class does not touch ProcessLifecycleOwner before
     * the first call.
     */
    public static final Lazy lifecycleOwnerLazy = LazyKt.lazy(ProcessLifecycleOwner::get);

    @Override // androidx.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return ((LifecycleOwner) lifecycleOwnerLazy.getValue()).getLifecycle();
    }
}
