/*
 * Supplies FootballIdProvider instances to dependency injection from five providers: environment
 * preferences, Android Resources, Firebase Remote Config, a CompetitionFilterMapper and Gson.
 * create() and the constructor only store the providers. Each get() draws one value from every
 * provider in constructor order, casts it and passes the five values to newInstance, which calls
 * the FootballIdProvider constructor. Nothing is cached, so every get() builds a new
 * FootballIdProvider.
 */
package com.pl.barcelona.data.common;

import android.content.res.Resources;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so the produced type is fixed only by get()'s covariant
 * FootballIdProvider return.
 */
public final class FootballIdProviderFactory implements Factory {
  private final Provider environmentPreferencesProvider;

  private final Provider resourcesProvider;

  private final Provider remoteConfigProvider;

  private final Provider competitionsMapperProvider;

  private final Provider gsonProvider;

  public FootballIdProviderFactory(Provider environmentPreferencesProvider,
      Provider resourcesProvider, Provider remoteConfigProvider,
      Provider competitionsMapperProvider, Provider gsonProvider) {
    this.environmentPreferencesProvider = environmentPreferencesProvider;
    this.resourcesProvider = resourcesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.competitionsMapperProvider = competitionsMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FootballIdProvider get() {
    // Raw providers mean a value of the wrong type surfaces here as a ClassCastException.
    return newInstance((EnvironmentPreferences)environmentPreferencesProvider.get(), (Resources)resourcesProvider.get(), (FirebaseRemoteConfig)remoteConfigProvider.get(), (CompetitionFilterMapper)competitionsMapperProvider.get(), (Gson)gsonProvider.get());
  }

  public static FootballIdProviderFactory create(Provider environmentPreferencesProvider,
      Provider resourcesProvider, Provider remoteConfigProvider,
      Provider competitionsMapperProvider, Provider gsonProvider) {
    return new FootballIdProviderFactory(environmentPreferencesProvider, resourcesProvider, remoteConfigProvider, competitionsMapperProvider, gsonProvider);
  }

  public static FootballIdProvider newInstance(EnvironmentPreferences environmentPreferences,
      Resources resources, FirebaseRemoteConfig remoteConfig,
      CompetitionFilterMapper competitionsMapper, Gson gson) {
    return new FootballIdProvider(environmentPreferences, resources, remoteConfig, competitionsMapper, gson);
  }
}
