/*
 * Supplies MatchRepositoryImpl objects for Dagger injection from seven dependencies: the football
 * data service, four mappers for matches, match pages, head-to-head data and match state, a sort
 * order mapper and an error mapper. The constructor and create only store providers. get resolves
 * all seven in constructor order and passes them to newInstance, which builds the repository.
 * Because the class implements the raw Factory type, the MatchRepositoryImpl return type of get is
 * a covariant override of Object.
 */
package com.pl.barcelona.data.match;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.SortOrderMapper;
import com.pl.barcelona.data.common.ThrowableErrorMapper;

import javax.inject.Provider;

/**
 * Builds a MatchRepositoryImpl from seven providers. Two of its mapper types are produced by
 * factories named differently: MatchesResponseEntityMapperFactory yields MatchPageEntityMapper,
 * and HeadToHeadEntityMapperFactory yields HeadToHeadEntityMapper.
 */
public final class MatchRepositoryImplFactory implements Factory {
    /**
     * Supplies the FootballDataService handed to the repository as its first argument.
     */
    private final Provider<FootballDataService> footballDataServiceProvider;

    /**
     * Provides the MatchEntityMapper the repository receives second; MatchPageEntityMapper and
     * HeadToHeadEntityMapper are also built from a MatchEntityMapper, through their own providers.
     */
    private final Provider<MatchEntityMapper> matchEntityMapperProvider;

    /**
     * Holds the MatchPageEntityMapper provider under a matchesResponse name; its value fills the
     * third repository slot.
     */
    private final Provider<MatchPageEntityMapper> matchesResponseEntityMapperProvider;

    /**
     * The field name says head-to-head, but the type supplied is HeadToHeadEntityMapper.
     */
    private final Provider<HeadToHeadEntityMapper> headToHeadEntityMapperProvider;

    /**
     * Provider of the SortOrderMapper, stored under a sortEntity name and passed fifth.
     */
    private final Provider<SortOrderMapper> sortEntityMapperProvider;

    /**
     * MatchEntityMapper also takes a MatchStateEntityMapper, but the repository gets its own
     * through this provider; whether the two share one instance depends on the provider bound.
     */
    private final Provider<MatchStateEntityMapper> matchStateEntityMapperProvider;

    /**
     * Supplies the ThrowableErrorMapper passed last to the repository.
     */
    private final Provider<ThrowableErrorMapper> errorMapperProvider;

    /**
     * Only assigns fields; no provider is called, so constructing the factory builds none of the
     * seven dependencies.
     */
    public MatchRepositoryImplFactory(
            final Provider<FootballDataService> footballDataServiceProvider,
            final Provider<MatchEntityMapper> matchEntityMapperProvider,
            final Provider<MatchPageEntityMapper> matchesResponseEntityMapperProvider,
            final Provider<HeadToHeadEntityMapper> headToHeadEntityMapperProvider,
            final Provider<SortOrderMapper> sortEntityMapperProvider,
            final Provider<MatchStateEntityMapper> matchStateEntityMapperProvider,
            final Provider<ThrowableErrorMapper> errorMapperProvider
    ) {
        this.footballDataServiceProvider = footballDataServiceProvider;
        this.matchEntityMapperProvider = matchEntityMapperProvider;
        this.matchesResponseEntityMapperProvider = matchesResponseEntityMapperProvider;
        this.headToHeadEntityMapperProvider = headToHeadEntityMapperProvider;
        this.sortEntityMapperProvider = sortEntityMapperProvider;
        this.matchStateEntityMapperProvider = matchStateEntityMapperProvider;
        this.errorMapperProvider = errorMapperProvider;
    }

    /**
     * Static counterpart to the constructor, in the same order and with no added checks.
     */
    public static MatchRepositoryImplFactory create(final Provider<FootballDataService> footballDataServiceProvider,
                                                    final Provider<MatchEntityMapper> matchEntityMapperProvider,
                                                    final Provider<MatchPageEntityMapper> matchesResponseEntityMapperProvider,
                                                    final Provider<HeadToHeadEntityMapper> headToHeadEntityMapperProvider,
                                                    final Provider<SortOrderMapper> sortEntityMapperProvider,
                                                    final Provider<MatchStateEntityMapper> matchStateEntityMapperProvider,
                                                    final Provider<ThrowableErrorMapper> errorMapperProvider
    ) {
        // Arguments are forwarded unchanged to the constructor.
        return new MatchRepositoryImplFactory(footballDataServiceProvider,
                matchEntityMapperProvider,
                matchesResponseEntityMapperProvider,
                headToHeadEntityMapperProvider,
                sortEntityMapperProvider,
                matchStateEntityMapperProvider,
                errorMapperProvider
        );
    }

    /**
     * The parameter order follows the MatchRepositoryImpl constructor, including the head-to-head
     * slot that takes a HeadToHeadEntityMapper.
     */
    public static MatchRepositoryImpl newInstance(final FootballDataService footballDataService,
                                                  final MatchEntityMapper matchEntityMapper,
                                                  final MatchPageEntityMapper matchesResponseEntityMapper,
                                                  final HeadToHeadEntityMapper headToHeadEntityMapper,
                                                  final SortOrderMapper sortEntityMapper,
                                                  final MatchStateEntityMapper matchStateEntityMapper,
                                                  final ThrowableErrorMapper errorMapper
    ) {
        return new MatchRepositoryImpl(
                footballDataService,
                matchEntityMapper,
                matchesResponseEntityMapper,
                headToHeadEntityMapper,
                sortEntityMapper,
                matchStateEntityMapper,
                errorMapper
        );
    }

    @Override
    public MatchRepositoryImpl get() {
        // Every call asks all seven providers anew and builds a new MatchRepositoryImpl; this
        // factory keeps no instance between calls.
        return newInstance(footballDataServiceProvider.get(),
                matchEntityMapperProvider.get(),
                matchesResponseEntityMapperProvider.get(),
                headToHeadEntityMapperProvider.get(),
                sortEntityMapperProvider.get(),
                matchStateEntityMapperProvider.get(),
                errorMapperProvider.get()
        );
    }
}
