/*
 * Supplies StatsRepository instances to Dagger from a single football data service provider. Each
 * get call resolves the provider and constructs a new repository.
 */
package com.pl.barcelona.data.repository;

import dagger.internal.Factory;

import com.pl.barcelona.data.match.FootballDataService;

import javax.inject.Provider;

public final class FootballDataListRepositoryFactory implements Factory {
    private final Provider<FootballDataService> footballDataServiceProvider;

    @Override
    public StatsRepository get() {
        return newInstance(footballDataServiceProvider.get());
    }

    public FootballDataListRepositoryFactory(Provider<FootballDataService> footballDataServiceProvider) {
        this.footballDataServiceProvider = footballDataServiceProvider;
    }

    public static FootballDataListRepositoryFactory create(
            Provider<FootballDataService> footballDataServiceProvider) {
        return new FootballDataListRepositoryFactory(footballDataServiceProvider);
    }

    /**
     * Builds from an already resolved service and passes it to the constructor without any check.
     */
    public static StatsRepository newInstance(FootballDataService footballDataService) {
        return new StatsRepository(footballDataService);
    }
}
