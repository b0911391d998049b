/*
 * Builds two wrapped providers from an AppComponent. One chains the component's clipsProvider
 * through ClipsProvider and then AdUseCaseProvider; the other wraps DispatcherFactory.INSTANCE.
 */
package app.factories;

import app.ads.usecase.AdUseCaseProvider;
import app.async.ErrorLogger;
import di.ClipsProvider;
import inject.DoubleCheck;
import inject.Provider3;
import ui.theme.DispatcherFactory;

/**
 * Lazy presenter and dispatcher providers scoped from the component.
 */
public final class LazyPresenterPair {
    public final Provider3 lazyPresenter;
    public final Provider3 lazyScope;

    public LazyPresenterPair(AppComponent component) {
        Provider3 clipsProvider = component.clipsProvider;
        // scopedClips serves only as the input that lazyPresenter is built on; no field keeps it.
        Provider3 scopedClips = DoubleCheck.provider(ErrorLogger.wrap(new ClipsProvider(clipsProvider, 1)));
        this.lazyPresenter = DoubleCheck.provider(ErrorLogger.wrap(new AdUseCaseProvider(scopedClips, 9)));
        this.lazyScope = DoubleCheck.provider(ErrorLogger.wrap(DispatcherFactory.INSTANCE));
    }
}
