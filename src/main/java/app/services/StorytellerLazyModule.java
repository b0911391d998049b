package app.services;

import dispatch.DispatcherProvider;

import com.torsano.ui.di.modules.e_2;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StorytellerLazyModule implements DispatcherProvider {
    /**
     * Built on first use, once per instance, under Kotlin's default synchronized lazy mode.
     */
    public final Lazy lazyModule = LazyKt.lazy(e_2.M);
}
