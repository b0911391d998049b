/*
 * Supplies PlayerRepository instances to Dagger from a single football data service provider. Each
 * get call resolves the provider and constructs a new repository.
 */
package com.pl.barcelona.data.repository;

import dagger.internal.Factory;

import com.pl.barcelona.data.match.FootballDataService;

import javax.inject.Provider;

public final class FootballDataOnlyRepositoryFactory implements Factory {
    private final Provider<FootballDataService> footballDataServiceProvider;

    @Override
    public PlayerRepository get() {
        return newInstance(footballDataServiceProvider.get());
    }

    public FootballDataOnlyRepositoryFactory(Provider<FootballDataService> footballDataServiceProvider) {
        this.footballDataServiceProvider = footballDataServiceProvider;
    }

    public static FootballDataOnlyRepositoryFactory create(
            Provider<FootballDataService> footballDataServiceProvider) {
        return new FootballDataOnlyRepositoryFactory(footballDataServiceProvider);
    }

    /**
     * Builds from an already resolved service and passes it to the constructor without any check.
     */
    public static PlayerRepository newInstance(FootballDataService footballDataService) {
        return new PlayerRepository(footballDataService);
    }
}
