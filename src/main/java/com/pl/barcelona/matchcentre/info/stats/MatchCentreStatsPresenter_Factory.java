/*
 * Creates MatchCentreStatsPresenter objects from nine providers: fixture, stats and comp-season
 * repositories, a mapper from API stats to view stats, a standings mapper, IO and main-thread
 * schedulers, a football id provider and a date format. get reads every provider once per call,
 * left to right, and hands the values to newInstance. newInstance passes them in the same order to
 * the presenter constructor.
 */
package com.pl.barcelona.matchcentre.info.stats;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.FootballIdProvider;
import com.pl.barcelona.data.repository.CompSeasonsRepository;
import com.pl.barcelona.data.repository.FixtureRepository;
import com.pl.barcelona.data.repository.StatsRepository;
import com.pl.barcelona.matchcentre.info.stats.model.ApiStatsToViewStatsMapper;

import football.standings.StandingsMapper;

import io.reactivex.Scheduler;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class MatchCentreStatsPresenter_Factory implements Factory<MatchCentreStatsPresenter> {
    private final Provider<ApiStatsToViewStatsMapper> apiStatsToViewStatsMapperProvider;
    private final Provider<CompSeasonsRepository> compSeasonsRepositoryProvider;
    private final Provider<FixtureRepository> fixturesRepositoryProvider;
    private final Provider<FootballIdProvider> footballIdProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainThreadSchedulerProvider;
    private final Provider<SimpleDateFormat> simpleDateFormatProvider;
    private final Provider<StandingsMapper> standingsMapperProvider;
    private final Provider<StatsRepository> statsRepositoryProvider;

    /**
     * The two Scheduler providers differ only by position: provider6 becomes the IO scheduler and
     * provider7 the main-thread scheduler, and passing them the other way round still compiles.
     * Their places also differ from the LaLiga presenter factory, where the schedulers come third
     * and fourth.
     */
    public MatchCentreStatsPresenter_Factory(Provider<FixtureRepository> provider, Provider<StatsRepository> provider2, Provider<CompSeasonsRepository> provider3, Provider<ApiStatsToViewStatsMapper> provider4, Provider<StandingsMapper> provider5, Provider<Scheduler> provider6, Provider<Scheduler> provider7, Provider<FootballIdProvider> provider8, Provider<SimpleDateFormat> provider9) {
        this.fixturesRepositoryProvider = provider;
        this.statsRepositoryProvider = provider2;
        this.compSeasonsRepositoryProvider = provider3;
        this.apiStatsToViewStatsMapperProvider = provider4;
        this.standingsMapperProvider = provider5;
        this.ioSchedulerProvider = provider6;
        this.mainThreadSchedulerProvider = provider7;
        this.footballIdProvider = provider8;
        this.simpleDateFormatProvider = provider9;
    }

    @Override
    public MatchCentreStatsPresenter get() {
        // Java evaluates these arguments left to right, so a provider that throws stops the call
        // before later providers are read, and no presenter is created.
        return newInstance(this.fixturesRepositoryProvider.get(), this.statsRepositoryProvider.get(), this.compSeasonsRepositoryProvider.get(), this.apiStatsToViewStatsMapperProvider.get(), this.standingsMapperProvider.get(), this.ioSchedulerProvider.get(), this.mainThreadSchedulerProvider.get(), this.footballIdProvider.get(), this.simpleDateFormatProvider.get());
    }

    /**
     * Static entry point taking providers in the constructor's order.
     */
    public static MatchCentreStatsPresenter_Factory create(Provider<FixtureRepository> provider, Provider<StatsRepository> provider2, Provider<CompSeasonsRepository> provider3, Provider<ApiStatsToViewStatsMapper> provider4, Provider<StandingsMapper> provider5, Provider<Scheduler> provider6, Provider<Scheduler> provider7, Provider<FootballIdProvider> provider8, Provider<SimpleDateFormat> provider9) {
        return new MatchCentreStatsPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    /**
     * Takes ready values instead of providers and forwards them unchanged to the presenter
     * constructor.
     */
    public static MatchCentreStatsPresenter newInstance(FixtureRepository fixtureRepository, StatsRepository statsRepository, CompSeasonsRepository compSeasonsRepository, ApiStatsToViewStatsMapper apiStatsToViewStatsMapper, StandingsMapper standingsMapper, Scheduler ioScheduler, Scheduler mainThreadScheduler, FootballIdProvider footballIdProvider, SimpleDateFormat simpleDateFormat) {
        return new MatchCentreStatsPresenter(fixtureRepository, statsRepository, compSeasonsRepository, apiStatsToViewStatsMapper, standingsMapper, ioScheduler, mainThreadScheduler, footballIdProvider, simpleDateFormat);
    }
}
