/*
 * Dagger factory that supplies the PreferencesStore by passing the injected Context to
 * ReactionsModule.Companion.provideSharedPreferences.
 */
package com.pl.barcelona.data.reactions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import app.auth.PreferencesStore;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<PreferencesStore> {
  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  private final Provider<Context> contextProvider;

  @Override
  public PreferencesStore get() {
    return provideSharedPreferences(contextProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  /**
   * Each call asks the module again; a null store makes Preconditions throw a NullPointerException
   * instead of injecting null.
   */
  public static PreferencesStore provideSharedPreferences(Context context) {
    PreferencesStore preferences = ReactionsModule.Companion.provideSharedPreferences(context);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
