/*
 * Creates MatchCentreLaLigaPresenter objects from seven providers: fixture and comp-season
 * repositories, an IO scheduler, a main-thread scheduler, a standings mapper, a date format and a
 * football id provider. get reads every provider once per call and hands the values to
 * newInstance, which calls the presenter constructor in the same order.
 */
package com.pl.barcelona.matchcentre.info.matches;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.FootballIdProvider;
import com.pl.barcelona.data.repository.CompSeasonsRepository;
import com.pl.barcelona.data.repository.FixtureRepository;

import football.standings.StandingsMapper;

import io.reactivex.Scheduler;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class MatchCentreLaLigaPresenter_Factory implements Factory<MatchCentreLaLigaPresenter> {
    private final Provider<CompSeasonsRepository> compSeasonRepositoryProvider;
    private final Provider<FixtureRepository> fixturesRepositoryProvider;
    private final Provider<FootballIdProvider> footballIdProvider;
    private final Provider<Scheduler> ioSchedulerProvider;
    private final Provider<Scheduler> mainThreadSchedulerProvider;
    private final Provider<SimpleDateFormat> simpleDateFormatProvider;
    private final Provider<StandingsMapper> standingsMapperProvider;

    /**
     * Both schedulers share the type Provider<Scheduler>, so only their position separates them.
     * provider3 becomes the IO scheduler and provider4 the main-thread one, and swapping them
     * still compiles.
     */
    public MatchCentreLaLigaPresenter_Factory(Provider<FixtureRepository> provider, Provider<CompSeasonsRepository> provider2, Provider<Scheduler> provider3, Provider<Scheduler> provider4, Provider<StandingsMapper> provider5, Provider<SimpleDateFormat> provider6, Provider<FootballIdProvider> provider7) {
        this.fixturesRepositoryProvider = provider;
        this.compSeasonRepositoryProvider = provider2;
        this.ioSchedulerProvider = provider3;
        this.mainThreadSchedulerProvider = provider4;
        this.standingsMapperProvider = provider5;
        this.simpleDateFormatProvider = provider6;
        this.footballIdProvider = provider7;
    }

    @Override
    public MatchCentreLaLigaPresenter get() {
        // Providers are read left to right in constructor order. If one throws, the later ones are
        // never read and no presenter is built.
        return newInstance(this.fixturesRepositoryProvider.get(), this.compSeasonRepositoryProvider.get(), this.ioSchedulerProvider.get(), this.mainThreadSchedulerProvider.get(), this.standingsMapperProvider.get(), this.simpleDateFormatProvider.get(), this.footballIdProvider.get());
    }

    public static MatchCentreLaLigaPresenter_Factory create(Provider<FixtureRepository> provider, Provider<CompSeasonsRepository> provider2, Provider<Scheduler> provider3, Provider<Scheduler> provider4, Provider<StandingsMapper> provider5, Provider<SimpleDateFormat> provider6, Provider<FootballIdProvider> provider7) {
        return new MatchCentreLaLigaPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Takes ready values instead of providers and passes them in the same order to the presenter
     * constructor.
     */
    public static MatchCentreLaLigaPresenter newInstance(FixtureRepository fixtureRepository, CompSeasonsRepository compSeasonsRepository, Scheduler ioScheduler, Scheduler mainThreadScheduler, StandingsMapper standingsMapper, SimpleDateFormat simpleDateFormat, FootballIdProvider footballIdProvider) {
        return new MatchCentreLaLigaPresenter(fixtureRepository, compSeasonsRepository, ioScheduler, mainThreadScheduler, standingsMapper, simpleDateFormat, footballIdProvider);
    }
}
