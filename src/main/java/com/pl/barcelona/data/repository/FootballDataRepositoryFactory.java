/*
 * Supplies FixtureRepository instances to Dagger, built from a football data service, a locale
 * resolver and an id provider. create only stores the three providers. get resolves all three at
 * call time and forwards them to newInstance, so every call constructs a separate repository
 * sharing whatever the providers return.
 */
package com.pl.barcelona.data.repository;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.FootballIdProvider;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.match.FootballDataService;

import javax.inject.Provider;

public final class FootballDataRepositoryFactory implements Factory {
    private final Provider<FootballDataService> footballDataServiceProvider;

    private final Provider<LocaleResolver> localePreferencesProvider;

    private final Provider<FootballIdProvider> footballIdProvider;

    @Override
    public FixtureRepository get() {
        // The values are resolved in the order service, locale resolver, id provider. That order
        // must match the newInstance and constructor parameters, because each value is passed by
        // position.
        return newInstance(footballDataServiceProvider.get(), localePreferencesProvider.get(), footballIdProvider.get());
    }

    public FootballDataRepositoryFactory(Provider<FootballDataService> footballDataServiceProvider,
                                         Provider<LocaleResolver> localePreferencesProvider,
                                         Provider<FootballIdProvider> footballIdProvider) {
        this.footballDataServiceProvider = footballDataServiceProvider;
        this.localePreferencesProvider = localePreferencesProvider;
        this.footballIdProvider = footballIdProvider;
    }

    /**
     * Only wraps the providers. Nothing is resolved until get is called, so a broken dependency
     * shows up on the first get and not here.
     */
    public static FootballDataRepositoryFactory create(
            Provider<FootballDataService> footballDataServiceProvider,
            Provider<LocaleResolver> localePreferencesProvider,
            Provider<FootballIdProvider> footballIdProvider) {
        return new FootballDataRepositoryFactory(footballDataServiceProvider, localePreferencesProvider, footballIdProvider);
    }

    /**
     * Builds from already resolved values, bypassing the providers. No argument is checked.
     */
    public static FixtureRepository newInstance(FootballDataService footballDataService,
                                                LocaleResolver localePreferences,
                                                FootballIdProvider footballIdProvider) {
        return new FixtureRepository(footballDataService, localePreferences, footballIdProvider);
    }
}
