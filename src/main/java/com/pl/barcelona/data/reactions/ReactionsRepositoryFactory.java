/*
 * Dagger factory for ReactionsRepositoryImpl: it keeps four providers and, on each get(), resolves
 * them and passes the values to newInstance, which calls the constructor in that order.
 */
package com.pl.barcelona.data.reactions;

import dagger.internal.Factory;

import javax.inject.Provider;

import api.response.SchedulerProvider;
import app.auth.PreferencesStore;

public final class ReactionsRepositoryFactory implements Factory {
  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<ReactionsService> reactionsServiceProvider;

  /**
   * Provides the String that becomes the repository's clapActionKey argument.
   */
  private final Provider<String> clapActionKeyProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ReactionsRepositoryFactory(Provider<PreferencesStore> preferencesProvider,
      Provider<ReactionsService> reactionsServiceProvider, Provider<String> clapActionKeyProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.reactionsServiceProvider = reactionsServiceProvider;
    this.clapActionKeyProvider = clapActionKeyProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Builds a new repository on every call; whether the preferences store, service and scheduler
   * are shared is decided by the providers.
   */
  @Override
  public ReactionsRepositoryImpl get() {
    return newInstance(preferencesProvider.get(), reactionsServiceProvider.get(), clapActionKeyProvider.get(), schedulerProvider.get());
  }

  public static ReactionsRepositoryFactory create(Provider<PreferencesStore> preferencesProvider,
      Provider<ReactionsService> reactionsServiceProvider, Provider<String> clapActionKeyProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ReactionsRepositoryFactory(preferencesProvider, reactionsServiceProvider, clapActionKeyProvider, schedulerProvider);
  }

  /**
   * The parameter order is preferences, service, key, scheduler, the same order the constructor
   * takes.
   */
  public static ReactionsRepositoryImpl newInstance(PreferencesStore preferences,
      ReactionsService reactionsService, String clapActionKey, SchedulerProvider scheduler) {
    return new ReactionsRepositoryImpl(preferences, reactionsService, clapActionKey, scheduler);
  }
}
