/*
 * Supplies WebUrlProvider instances to dependency injection from four providers: Android
 * Resources, Firebase Remote Config, environment preferences and a LocaleResolver. The constructor
 * or create() only stores the providers. Each get() draws one value from every provider, casts it
 * and passes the four values to newInstance, which calls the WebUrlProvider constructor with
 * Resources first. Nothing is cached here, so every get() builds a new WebUrlProvider.
 */
package com.pl.barcelona.data.common;

import android.content.res.Resources;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so the produced type is fixed only by get()'s covariant return.
 */
public final class WebUrlProviderFactory implements Factory {
  private final Provider resourcesProvider;

  private final Provider remoteConfigProvider;

  private final Provider environmentPreferencesProvider;

  private final Provider localePreferencesProvider;

  public WebUrlProviderFactory(Provider resourcesProvider, Provider remoteConfigProvider,
      Provider environmentPreferencesProvider, Provider localePreferencesProvider) {
    this.resourcesProvider = resourcesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.environmentPreferencesProvider = environmentPreferencesProvider;
    this.localePreferencesProvider = localePreferencesProvider;
  }

  @Override
  public WebUrlProvider get() {
    // Raw providers mean a wrong value type fails here as a ClassCastException.
    return newInstance((Resources)resourcesProvider.get(), (FirebaseRemoteConfig)remoteConfigProvider.get(), (EnvironmentPreferences)environmentPreferencesProvider.get(), (LocaleResolver)localePreferencesProvider.get());
  }

  public static WebUrlProviderFactory create(Provider resourcesProvider,
      Provider remoteConfigProvider, Provider environmentPreferencesProvider,
      Provider localePreferencesProvider) {
    return new WebUrlProviderFactory(resourcesProvider, remoteConfigProvider, environmentPreferencesProvider, localePreferencesProvider);
  }

  public static WebUrlProvider newInstance(Resources resources,
      FirebaseRemoteConfig remoteConfig, EnvironmentPreferences environmentPreferences,
      LocaleResolver localePreferences) {
    return new WebUrlProvider(resources, remoteConfig, environmentPreferences, localePreferences);
  }
}
