/*
 * Supplies MatchEntityMapper objects for Dagger injection, each assembled from five mappers: team,
 * match state, match phase, ground and ticket. The constructor and create only keep the five
 * providers. get resolves them in that order and hands the results to newInstance, which calls the
 * MatchEntityMapper constructor in the same order. newInstance can also be called directly with
 * mappers that are already built.
 */
package com.pl.barcelona.data.match;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchEntityMapperFactory implements Factory<MatchEntityMapper> {
    private final Provider<TeamEntityMapper> teamEntityMapperProvider;

    private final Provider<MatchStateEntityMapper> matchStateEntityMapperProvider;

    private final Provider<MatchPhaseEntityMapper> matchPhaseEntityMapperProvider;

    private final Provider<GroundEntityMapper> groundEntityMapperProvider;

    /**
     * Despite its ticketInfo name, this provider yields a LocalizedTicketMapper, which fills the
     * fifth constructor slot.
     */
    private final Provider<LocalizedTicketMapper> ticketInfoEntityMapperProvider;

    /**
     * Only stores the providers; none of them is called here, so building the factory builds no
     * mapper.
     */
    public MatchEntityMapperFactory(
            final Provider<TeamEntityMapper> teamEntityMapperProvider,
            final Provider<MatchStateEntityMapper> matchStateEntityMapperProvider,
            final Provider<MatchPhaseEntityMapper> matchPhaseEntityMapperProvider,
            final Provider<GroundEntityMapper> groundEntityMapperProvider,
            final Provider<LocalizedTicketMapper> ticketInfoEntityMapperProvider
    ) {
        this.teamEntityMapperProvider = teamEntityMapperProvider;
        this.matchStateEntityMapperProvider = matchStateEntityMapperProvider;
        this.matchPhaseEntityMapperProvider = matchPhaseEntityMapperProvider;
        this.groundEntityMapperProvider = groundEntityMapperProvider;
        this.ticketInfoEntityMapperProvider = ticketInfoEntityMapperProvider;
    }

    /**
     * Static counterpart to the constructor with the same parameter order; it adds no checks or
     * caching.
     */
    public static MatchEntityMapperFactory create(final Provider<TeamEntityMapper> teamEntityMapperProvider,
                                                  final Provider<MatchStateEntityMapper> matchStateEntityMapperProvider,
                                                  final Provider<MatchPhaseEntityMapper> matchPhaseEntityMapperProvider,
                                                  final Provider<GroundEntityMapper> groundEntityMapperProvider,
                                                  final Provider<LocalizedTicketMapper> ticketInfoEntityMapperProvider
    ) {
        return new MatchEntityMapperFactory(teamEntityMapperProvider,
                matchStateEntityMapperProvider,
                matchPhaseEntityMapperProvider,
                groundEntityMapperProvider,
                ticketInfoEntityMapperProvider
        );
    }

    /**
     * Builds a MatchEntityMapper from ready instances; the parameter order mirrors the order in
     * which get resolves the providers.
     */
    public static MatchEntityMapper newInstance(final TeamEntityMapper teamEntityMapper,
                                                final MatchStateEntityMapper matchStateEntityMapper,
                                                final MatchPhaseEntityMapper matchPhaseEntityMapper,
                                                final GroundEntityMapper groundEntityMapper,
                                                final LocalizedTicketMapper ticketInfoEntityMapper
    ) {
        return new MatchEntityMapper(
                teamEntityMapper,
                matchStateEntityMapper,
                matchPhaseEntityMapper,
                groundEntityMapper,
                ticketInfoEntityMapper
        );
    }

    @Override
    public MatchEntityMapper get() {
        // Each of the five providers is asked on every call, so each get returns a new
        // MatchEntityMapper; whether its inner mappers are shared depends on the providers bound.
        return newInstance(teamEntityMapperProvider.get(),
                matchStateEntityMapperProvider.get(),
                matchPhaseEntityMapperProvider.get(),
                groundEntityMapperProvider.get(),
                ticketInfoEntityMapperProvider.get()
        );
    }
}
