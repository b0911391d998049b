/*
 * Supplies a new StorytellerDataSource on each get() call, built from nineteen injected providers.
 * The constructor only stores the providers. get() asks each provider for its object, casts it to
 * the type the data source expects at that position and passes the results straight to the data
 * source constructor.
 */
package app.ads2;

import app.di2.EventFlow;
import app.di2.FetchEventEmitter;
import app.inject.Provider2;
import app.inject.Provider3;
import app.logging2.Logger2;
import app.settings.SettingsRepository2;
import app.stories.StatusRepository;
import app.stories.StoriesRepository;
import app.ads.usecase.AdsCleaner;
import app.ads.usecase.BetweenPagesAdsChecker;
import app.ads.usecase.RemoveNativeAdPageUseCase;
import app.ads.usecase.PageAdUseCase;
import app.ads.usecase.PagesAdsMergeHolder;
import app.ads.usecase.StoriesAdsMergeHolder;
import app.ads.usecase.StoryAdUseCase;
import app.ads.usecase.StoryAdsFilter;
import ui.theme.ThemeHolder;

public final class AppComponentFactory implements Provider2 {

    /**
     * Field names do not describe what each provider supplies; the casts in get() do. For example,
     * configProvider must yield a FetchEventEmitter, settingsProvider an EventFlow and
     * factoryProvider an AdsBetweenLoader.
     */
    public final Provider3 configProvider;
    public final Provider3 settingsProvider;
    public final Provider3 userProvider;
    public final Provider3 analyticsProvider;
    public final Provider3 cacheProvider;
    public final Provider3 networkProvider;
    public final Provider3 sessionProvider;
    public final Provider3 storageProvider;
    public final Provider3 authProvider;
    public final Provider3 tokenProvider;
    public final Provider3 retryProvider;
    public final Provider3 timerProvider;
    public final Provider3 clockProvider;
    public final Provider3 loggerProvider;
    public final Provider3 eventProvider;
    public final Provider3 dispatcherProvider;
    public final Provider3 stateProvider;
    public final Provider3 resourceProvider;
    public final Provider3 factoryProvider;

    /**
     * Nothing is resolved here, so a provider can be stored before the object it will supply
     * exists; each argument goes to the field of the same name.
     */
    public AppComponentFactory(Provider3 configProvider,
                               Provider3 settingsProvider,
                               Provider3 userProvider,
                               Provider3 analyticsProvider,
                               Provider3 cacheProvider,
                               Provider3 networkProvider,
                               Provider3 sessionProvider,
                               Provider3 storageProvider,
                               Provider3 authProvider,
                               Provider3 tokenProvider,
                               Provider3 retryProvider,
                               Provider3 timerProvider,
                               Provider3 clockProvider,
                               Provider3 loggerProvider,
                               Provider3 eventProvider,
                               Provider3 dispatcherProvider,
                               Provider3 stateProvider,
                               Provider3 resourceProvider,
                               Provider3 factoryProvider) {
        // Every field is final and assigned once, so the set of providers cannot change after
        // construction.
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.userProvider = userProvider;
        this.analyticsProvider = analyticsProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.authProvider = authProvider;
        this.tokenProvider = tokenProvider;
        this.retryProvider = retryProvider;
        this.timerProvider = timerProvider;
        this.clockProvider = clockProvider;
        this.loggerProvider = loggerProvider;
        this.eventProvider = eventProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.stateProvider = stateProvider;
        this.resourceProvider = resourceProvider;
        this.factoryProvider = factoryProvider;
    }

    /**
     * Each call builds a separate data source and calls every provider exactly once; whether the
     * dependencies are shared between data sources depends on what the providers return.
     */
    @Override
    public final Object get() {
        // Java evaluates arguments left to right, so the providers are called in the listed order.
        // A provider that returns another type throws ClassCastException at its cast, before the
        // constructor runs. Which provider feeds which parameter is set only by this list, not by
        // the field names.
        return new StorytellerDataSource(
                ((FetchEventEmitter) this.configProvider.get()),
                ((EventFlow) this.settingsProvider.get()),
                ((StatusRepository) this.userProvider.get()),
                ((Logger2) this.analyticsProvider.get()),
                ((StoriesRepository) this.cacheProvider.get()),
                ((ThemeHolder) this.networkProvider.get()),
                ((StoriesDataModel) this.sessionProvider.get()),
                ((StoryNavigator) this.storageProvider.get()),
                ((PageAdUseCase) this.authProvider.get()),
                ((StoryAdUseCase) this.tokenProvider.get()),
                ((StoriesAdsMergeHolder) this.retryProvider.get()),
                ((PagesAdsMergeHolder) this.timerProvider.get()),
                ((StoryAdsFilter) this.clockProvider.get()),
                ((BetweenPagesAdsChecker) this.loggerProvider.get()),
                ((RemoveNativeAdPageUseCase) this.eventProvider.get()),
                ((SettingsRepository2) this.dispatcherProvider.get()),
                ((TextState) this.stateProvider.get()),
                ((AdsCleaner) this.resourceProvider.get()),
                ((AdsBetweenLoader) this.factoryProvider.get())
        );
    }
}
