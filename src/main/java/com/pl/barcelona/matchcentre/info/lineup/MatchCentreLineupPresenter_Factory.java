/*
 * Dagger factory that assembles a MatchCentreLineupPresenter from five providers: team staff and
 * fixture repositories, IO and main-thread schedulers, and a football ID provider. create() and
 * the constructor only keep the providers; each get() resolves all five and passes them to
 * newInstance, which calls the presenter constructor in the same parameter order.
 */
package com.pl.barcelona.matchcentre.info.lineup;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.FootballIdProvider;
import com.pl.barcelona.data.repository.FixtureRepository;
import com.pl.barcelona.data.repository.TeamStaffRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MatchCentreLineupPresenter_Factory implements Factory {
  private final Provider teamRepositoryProvider;

  private final Provider fixturesRepositoryProvider;

  private final Provider ioSchedulerProvider;

  private final Provider mainThreadSchedulerProvider;

  /**
   * Holds a provider of FootballIdProvider, not the ID provider itself; get() unwraps it.
   */
  private final Provider footballIdProvider;

  public MatchCentreLineupPresenter_Factory(Provider teamRepositoryProvider,
      Provider fixturesRepositoryProvider, Provider ioSchedulerProvider,
      Provider mainThreadSchedulerProvider, Provider footballIdProvider) {
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.fixturesRepositoryProvider = fixturesRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
    this.footballIdProvider = footballIdProvider;
  }

  @Override
  public MatchCentreLineupPresenter get() {
    // Arguments resolve left to right; since the providers are raw types, a miswired provider is
    // caught only by these casts at runtime, and the casts cannot tell the two Scheduler slots
    // apart at all.
    return newInstance((TeamStaffRepository) teamRepositoryProvider.get(), (FixtureRepository) fixturesRepositoryProvider.get(), (Scheduler) ioSchedulerProvider.get(), (Scheduler) mainThreadSchedulerProvider.get(), (FootballIdProvider) footballIdProvider.get());
  }

  public static MatchCentreLineupPresenter_Factory create(Provider teamRepositoryProvider,
      Provider fixturesRepositoryProvider, Provider ioSchedulerProvider,
      Provider mainThreadSchedulerProvider, Provider footballIdProvider) {
    return new MatchCentreLineupPresenter_Factory(teamRepositoryProvider, fixturesRepositoryProvider, ioSchedulerProvider, mainThreadSchedulerProvider, footballIdProvider);
  }

  public static MatchCentreLineupPresenter newInstance(TeamStaffRepository teamRepository,
      FixtureRepository fixturesRepository, Scheduler ioScheduler, Scheduler mainThreadScheduler,
      FootballIdProvider footballIdProvider) {
    return new MatchCentreLineupPresenter(teamRepository, fixturesRepository, ioScheduler, mainThreadScheduler, footballIdProvider);
  }
}
