/*
 * Builds FcbUrls objects for dependency injection from four providers: environment preferences,
 * Android Resources, a LocaleResolver and app config preferences. The constructor or create() only
 * stores the providers. Each get() asks every provider for a value, casts it and hands the four
 * values to newInstance, which calls the FcbUrls constructor in the same order. Nothing is cached
 * here, so each get() yields a new FcbUrls.
 */
package com.pl.barcelona.data.common;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentAwareFactory implements Factory<FcbUrls> {
  private final Provider environmentPreferencesProvider;

  private final Provider resourcesProvider;

  private final Provider localePreferencesProvider;

  private final Provider appConfigPreferencesProvider;

  public EnvironmentAwareFactory(Provider environmentPreferencesProvider,
      Provider resourcesProvider, Provider localePreferencesProvider,
      Provider appConfigPreferencesProvider) {
    this.environmentPreferencesProvider = environmentPreferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.appConfigPreferencesProvider = appConfigPreferencesProvider;
  }

  @Override
  public FcbUrls get() {
    // The providers are raw types, so one that yields the wrong type fails here with a
    // ClassCastException rather than at compile time.
    return newInstance((EnvironmentPreferences)environmentPreferencesProvider.get(), (Resources)resourcesProvider.get(), (LocaleResolver)localePreferencesProvider.get(), (AppConfigPreferences)appConfigPreferencesProvider.get());
  }

  public static EnvironmentAwareFactory create(Provider environmentPreferencesProvider,
      Provider resourcesProvider, Provider localePreferencesProvider,
      Provider appConfigPreferencesProvider) {
    return new EnvironmentAwareFactory(environmentPreferencesProvider, resourcesProvider, localePreferencesProvider, appConfigPreferencesProvider);
  }

  public static FcbUrls newInstance(EnvironmentPreferences environmentPreferences,
      Resources resources, LocaleResolver localePreferences,
      AppConfigPreferences appConfigPreferences) {
    return new FcbUrls(environmentPreferences, resources, localePreferences, appConfigPreferences);
  }
}
