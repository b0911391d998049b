/*
 * Supplies the user SharedPreferences for injection: each get() takes a Context from the provider
 * and passes it to the companion provider method of UserRepositoryModule.
 */
package com.pl.barcelona.data.sso;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider contextProvider;

  @Override
  public SharedPreferences get() {
    return provideUserSharedPrefences((Context) contextProvider.get());
  }

  public SharedPreferencesFactory(Provider provider) {
    contextProvider = provider;
  }

  public static SharedPreferencesFactory create(Provider provider) {
    return new SharedPreferencesFactory(provider);
  }

  /**
   * Can be called without a factory instance; checkNotNullFromProvides throws if the module
   * returns null, so callers never get a null SharedPreferences.
   */
  public static SharedPreferences provideUserSharedPrefences(Context context) {
    return Preconditions.checkNotNullFromProvides(UserRepositoryModule.Companion.provideUserSharedPrefences(context));
  }
}
