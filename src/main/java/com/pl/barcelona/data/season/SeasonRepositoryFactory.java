/*
 * Supplies SeasonRepositoryImpl instances to Dagger, built from a football data service, a season
 * mapper and an error mapper. create stores the three providers. Each get call resolves all of
 * them and passes them through newInstance to the constructor, so every call yields a new
 * repository.
 */
package com.pl.barcelona.data.season;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.ThrowableErrorMapper;
import com.pl.barcelona.data.match.FootballDataService;

import javax.inject.Provider;

public final class SeasonRepositoryFactory implements Factory {
    private final Provider<FootballDataService> footballDataServiceProvider;

    private final Provider<SeasonMapper> seasonsResponseEntityMapperProvider;

    private final Provider<ThrowableErrorMapper> errorMapperProvider;

    @Override
    public SeasonRepositoryImpl get() {
        // The values are resolved in the order service, mapper, error mapper. Their positions must
        // match the constructor parameters, because each one is passed by position.
        return newInstance(footballDataServiceProvider.get(), seasonsResponseEntityMapperProvider.get(), errorMapperProvider.get());
    }

    public SeasonRepositoryFactory(Provider<FootballDataService> footballDataServiceProvider,
                                   Provider<SeasonMapper> seasonsResponseEntityMapperProvider,
                                   Provider<ThrowableErrorMapper> errorMapperProvider) {
        this.footballDataServiceProvider = footballDataServiceProvider;
        this.seasonsResponseEntityMapperProvider = seasonsResponseEntityMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    public static SeasonRepositoryFactory create(
            Provider<FootballDataService> footballDataServiceProvider,
            Provider<SeasonMapper> seasonsResponseEntityMapperProvider,
            Provider<ThrowableErrorMapper> errorMapperProvider) {
        return new SeasonRepositoryFactory(footballDataServiceProvider, seasonsResponseEntityMapperProvider, errorMapperProvider);
    }

    /**
     * Builds from already resolved values without providers. Nothing is checked, so nulls are
     * passed through to the repository.
     */
    public static SeasonRepositoryImpl newInstance(FootballDataService footballDataService,
                                                   SeasonMapper seasonsResponseEntityMapper,
                                                   ThrowableErrorMapper errorMapper) {
        return new SeasonRepositoryImpl(footballDataService, seasonsResponseEntityMapper, errorMapper);
    }
}
