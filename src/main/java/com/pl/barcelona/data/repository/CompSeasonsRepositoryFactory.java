/*
 * Supplies CompSeasonsRepository instances to Dagger, built from a football data service and an id
 * provider. create only wraps the two providers. get resolves both at call time and passes them to
 * newInstance, so each call constructs a new repository.
 */
package com.pl.barcelona.data.repository;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.FootballIdProvider;
import com.pl.barcelona.data.match.FootballDataService;

import javax.inject.Provider;

public final class CompSeasonsRepositoryFactory implements Factory {
    private final Provider<FootballDataService> footballDataServiceProvider;

    private final Provider<FootballIdProvider> footballIdProvider;

    @Override
    public CompSeasonsRepository get() {
        // The service is resolved before the id provider, and they go to the constructor in that
        // same order.
        return newInstance(footballDataServiceProvider.get(), footballIdProvider.get());
    }

    public CompSeasonsRepositoryFactory(
            Provider<FootballDataService> footballDataServiceProvider,
            Provider<FootballIdProvider> footballIdProvider) {
        this.footballDataServiceProvider = footballDataServiceProvider;
        this.footballIdProvider = footballIdProvider;
    }

    public static CompSeasonsRepositoryFactory create(
            Provider<FootballDataService> footballDataServiceProvider,
            Provider<FootballIdProvider> footballIdProvider) {
        return new CompSeasonsRepositoryFactory(footballDataServiceProvider, footballIdProvider);
    }

    /**
     * Builds straight from resolved values without touching any Provider. Arguments are passed
     * through unchecked, so a null reaches the repository constructor as is.
     */
    public static CompSeasonsRepository newInstance(FootballDataService footballDataService,
                                                    FootballIdProvider footballIdProvider) {
        return new CompSeasonsRepository(footballDataService, footballIdProvider);
    }
}
