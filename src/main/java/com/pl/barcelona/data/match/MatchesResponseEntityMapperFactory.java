/*
 * Supplies MatchPageEntityMapper objects for Dagger injection, despite the factory's matches
 * response name. Each one is built from a MatchEntityMapper that get takes from the stored
 * provider and passes to newInstance.
 */
package com.pl.barcelona.data.match;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchesResponseEntityMapperFactory implements Factory<MatchPageEntityMapper> {
    private final Provider<MatchEntityMapper> matchEntityMapperProvider;

    public MatchesResponseEntityMapperFactory(final Provider<MatchEntityMapper> matchEntityMapperProvider) {
        this.matchEntityMapperProvider = matchEntityMapperProvider;
    }

    public static MatchesResponseEntityMapperFactory create(final Provider<MatchEntityMapper> matchEntityMapperProvider) {
        return new MatchesResponseEntityMapperFactory(matchEntityMapperProvider);
    }

    public static MatchPageEntityMapper newInstance(final MatchEntityMapper matchEntityMapper) {
        return new MatchPageEntityMapper(matchEntityMapper);
    }

    @Override
    public MatchPageEntityMapper get() {
        // The provider is asked on every call, so each get returns a new MatchPageEntityMapper.
        return newInstance(matchEntityMapperProvider.get());
    }
}
