/*
 * Dispatcher provider whose dispatcher is Dispatchers.Default, looked up on first access and then
 * reused.
 */
package app.services;

import dispatch.DispatcherProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.Dispatchers;

public final class StorytellerLazyModule implements DispatcherProvider {
    public final Lazy lazyModule = LazyKt.lazy(Dispatchers::getDefault);
}
