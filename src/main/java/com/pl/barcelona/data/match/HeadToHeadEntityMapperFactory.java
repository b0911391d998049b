/*
 * Supplies HeadToHeadEntityMapper objects for Dagger injection, each built from a
 * MatchEntityMapper and a TeamEntityMapper. The constructor and create only store the two
 * providers. get resolves them, match first and team second, and passes them to newInstance, which
 * can also be called directly with ready instances.
 */
package com.pl.barcelona.data.match;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a HeadToHeadEntityMapper, the type MatchRepositoryImplFactory takes through its
 * headToHeadEntityMapperProvider.
 */
public final class HeadToHeadEntityMapperFactory implements Factory<HeadToHeadEntityMapper> {
    private final Provider<MatchEntityMapper> matchEntityMapperProvider;

    private final Provider<TeamEntityMapper> teamEntityMapperProvider;

    /**
     * Stores the providers without calling them, so no mapper is built until get.
     */
    public HeadToHeadEntityMapperFactory(
            final Provider<MatchEntityMapper> matchEntityMapperProvider,
            final Provider<TeamEntityMapper> teamEntityMapperProvider
    ) {
        this.matchEntityMapperProvider = matchEntityMapperProvider;
        this.teamEntityMapperProvider = teamEntityMapperProvider;
    }

    public static HeadToHeadEntityMapperFactory create(final Provider<MatchEntityMapper> matchEntityMapperProvider,
                                                       final Provider<TeamEntityMapper> teamEntityMapperProvider
    ) {
        return new HeadToHeadEntityMapperFactory(matchEntityMapperProvider,
                teamEntityMapperProvider
        );
    }

    /**
     * The match mapper comes first and the team mapper second, matching the
     * HeadToHeadEntityMapper constructor.
     */
    public static HeadToHeadEntityMapper newInstance(final MatchEntityMapper matchEntityMapper,
                                                        final TeamEntityMapper teamEntityMapper
    ) {
        return new HeadToHeadEntityMapper(
                matchEntityMapper,
                teamEntityMapper
        );
    }

    @Override
    public HeadToHeadEntityMapper get() {
        // Both providers are asked on every call, so each get returns a new
        // HeadToHeadEntityMapper; whether the inner mappers are shared depends on the providers.
        return newInstance(matchEntityMapperProvider.get(),
                teamEntityMapperProvider.get()
        );
    }
}
