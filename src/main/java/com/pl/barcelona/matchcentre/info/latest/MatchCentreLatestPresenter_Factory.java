/*
 * Builds MatchCentreLatestPresenter for Dagger from three providers: a news repository, an IO
 * scheduler and a main-thread scheduler. get() resolves all three at call time and hands them to
 * newInstance, which calls the constructor.
 */
package com.pl.barcelona.matchcentre.info.latest;

import dagger.internal.Factory;

import com.pl.barcelona.data.repository.NewsRepository;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class MatchCentreLatestPresenter_Factory implements Factory {
  private final Provider newsRepositoryProvider;

  private final Provider ioSchedulerProvider;

  private final Provider mainThreadSchedulerProvider;

  public MatchCentreLatestPresenter_Factory(Provider newsRepositoryProvider,
      Provider ioSchedulerProvider, Provider mainThreadSchedulerProvider) {
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public MatchCentreLatestPresenter get() {
    // Arguments are resolved left to right, repository first; swapping the two scheduler providers
    // at create() would still compile and pass both Scheduler casts, so their wiring order
    // matters.
    return newInstance((NewsRepository) newsRepositoryProvider.get(), (Scheduler) ioSchedulerProvider.get(), (Scheduler) mainThreadSchedulerProvider.get());
  }

  public static MatchCentreLatestPresenter_Factory create(Provider newsRepositoryProvider,
      Provider ioSchedulerProvider, Provider mainThreadSchedulerProvider) {
    return new MatchCentreLatestPresenter_Factory(newsRepositoryProvider, ioSchedulerProvider, mainThreadSchedulerProvider);
  }

  public static MatchCentreLatestPresenter newInstance(NewsRepository newsRepository, Scheduler ioScheduler,
      Scheduler mainThreadScheduler) {
    return new MatchCentreLatestPresenter(newsRepository, ioScheduler, mainThreadScheduler);
  }
}
