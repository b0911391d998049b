/*
 * Resolves every dependency of SelriTiaPresenter at the moment get() is called and forwards them
 * positionally to newInstance, which can also be called directly with ready values. create and the
 * constructor only keep the providers, so building the factory resolves nothing. The constructor,
 * create, newInstance and the presenter constructor share one parameter order. get() relies on
 * that order because two parameters share the Scheduler type and several field names differ from
 * the types they carry.
 */
package com.pl.barcelona.matchcentre.info.selritia;

import com.pl.barcelona.data.common.CategoryTextResolver;
import com.pl.barcelona.data.common.FootballIdProvider;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.repository.FixtureRepository;
import com.pl.barcelona.data.repository.SelriTiaRepository;
import com.pl.barcelona.data.repository.NewsRepository;
import com.pl.barcelona.domain.reactions.CanUserReactUseCase;

import analytics.ClapAnalytics;

import io.reactivex.Scheduler;

import javax.inject.Provider;

import dagger.internal.Factory;
import reactions.domain.ReactionsController;
import reactions.domain.ReactionsStore;

/**
 * Builds SelriTiaPresenter from twelve providers. Each get() yields a fresh presenter unless a
 * binding scope shares one.
 */
public final class SelriTiaPresenter_Factory implements Factory<SelriTiaPresenter> {
  private final Provider<SelriTiaRepository> selriTiaRepositoryProvider;

  private final Provider<NewsRepository> newsRepositoryProvider;

  private final Provider<FixtureRepository> fixturesRepositoryProvider;

  private final Provider<CanUserReactUseCase> canUserReactUseCaseProvider;

  /**
   * Despite its name, this field supplies a ReactionsController; the type, not the name, decides
   * which presenter parameter receives it.
   */
  private final Provider<ReactionsController> reactUseCaseProvider;

  /**
   * Supplies a ReactionsStore, passed sixth to the presenter.
   */
  private final Provider<ReactionsStore> getReactionsUseCaseProvider;

  /**
   * Yields a LocaleResolver; likewise, categoryMapperProvider yields a CategoryTextResolver.
   */
  private final Provider<LocaleResolver> localePreferencesProvider;

  private final Provider<FootballIdProvider> footballIdProvider;

  private final Provider<CategoryTextResolver> categoryMapperProvider;

  private final Provider<ClapAnalytics> clapAnalyticsProvider;

  /**
   * This provider and mainThreadSchedulerProvider have the same type, so only their position tells
   * them apart. Swapping them anywhere in this class still compiles but gives the presenter its
   * schedulers in reversed roles.
   */
  private final Provider<Scheduler> ioSchedulerProvider;

  private final Provider<Scheduler> mainThreadSchedulerProvider;

  public SelriTiaPresenter_Factory(Provider<SelriTiaRepository> selriTiaRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<FixtureRepository> fixturesRepositoryProvider,
      Provider<CanUserReactUseCase> canUserReactUseCaseProvider,
      Provider<ReactionsController> reactUseCaseProvider,
      Provider<ReactionsStore> getReactionsUseCaseProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<FootballIdProvider> footballIdProvider,
      Provider<CategoryTextResolver> categoryMapperProvider,
      Provider<ClapAnalytics> clapAnalyticsProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    this.selriTiaRepositoryProvider = selriTiaRepositoryProvider;
    this.newsRepositoryProvider = newsRepositoryProvider;
    this.fixturesRepositoryProvider = fixturesRepositoryProvider;
    this.canUserReactUseCaseProvider = canUserReactUseCaseProvider;
    this.reactUseCaseProvider = reactUseCaseProvider;
    this.getReactionsUseCaseProvider = getReactionsUseCaseProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.footballIdProvider = footballIdProvider;
    this.categoryMapperProvider = categoryMapperProvider;
    this.clapAnalyticsProvider = clapAnalyticsProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.mainThreadSchedulerProvider = mainThreadSchedulerProvider;
  }

  @Override
  public SelriTiaPresenter get() {
    // Java evaluates the twelve get() calls left to right, so providers that build new objects do
    // so in this order on every call. If a provider throws, no presenter is built and the
    // exception reaches the caller.
    return newInstance(selriTiaRepositoryProvider.get(), newsRepositoryProvider.get(), fixturesRepositoryProvider.get(), canUserReactUseCaseProvider.get(), reactUseCaseProvider.get(), getReactionsUseCaseProvider.get(), localePreferencesProvider.get(), footballIdProvider.get(), categoryMapperProvider.get(), clapAnalyticsProvider.get(), ioSchedulerProvider.get(), mainThreadSchedulerProvider.get());
  }

  public static SelriTiaPresenter_Factory create(
      Provider<SelriTiaRepository> selriTiaRepositoryProvider,
      Provider<NewsRepository> newsRepositoryProvider,
      Provider<FixtureRepository> fixturesRepositoryProvider,
      Provider<CanUserReactUseCase> canUserReactUseCaseProvider,
      Provider<ReactionsController> reactUseCaseProvider,
      Provider<ReactionsStore> getReactionsUseCaseProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<FootballIdProvider> footballIdProvider,
      Provider<CategoryTextResolver> categoryMapperProvider,
      Provider<ClapAnalytics> clapAnalyticsProvider, Provider<Scheduler> ioSchedulerProvider,
      Provider<Scheduler> mainThreadSchedulerProvider) {
    // create adds nothing beyond the constructor; both only keep references to the providers.
    return new SelriTiaPresenter_Factory(selriTiaRepositoryProvider, newsRepositoryProvider, fixturesRepositoryProvider, canUserReactUseCaseProvider, reactUseCaseProvider, getReactionsUseCaseProvider, localePreferencesProvider, footballIdProvider, categoryMapperProvider, clapAnalyticsProvider, ioSchedulerProvider, mainThreadSchedulerProvider);
  }

  /**
   * Parameters eleven and twelve are the I/O scheduler and then the main-thread scheduler, and
   * callers supplying them directly must keep that order.
   */
  public static SelriTiaPresenter newInstance(SelriTiaRepository selriTiaRepository,
      NewsRepository newsRepository, FixtureRepository fixturesRepository,
      CanUserReactUseCase canUserReactUseCase, ReactionsController reactUseCase,
      ReactionsStore getReactionsUseCase, LocaleResolver localePreferences,
      FootballIdProvider footballIdProvider, CategoryTextResolver categoryMapper,
      ClapAnalytics clapAnalytics, Scheduler ioScheduler, Scheduler mainThreadScheduler) {
    return new SelriTiaPresenter(selriTiaRepository, newsRepository, fixturesRepository, canUserReactUseCase, reactUseCase, getReactionsUseCase, localePreferences, footballIdProvider, categoryMapper, clapAnalytics, ioScheduler, mainThreadScheduler);
  }
}
