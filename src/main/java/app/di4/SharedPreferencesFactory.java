/*
 * Produces a PreferencesStore by resolving an Android Context and passing it to
 * AppModule.provideSharedPreferences. get() forwards to the static helper. That helper applies
 * Preconditions.checkNotNullFromProvides to the module's result before returning it.
 */
package app.di4;

import android.content.Context;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import app.auth.PreferencesStore;

public final class SharedPreferencesFactory implements Factory2<PreferencesStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesStore get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Returns the module's PreferencesStore for the given Context; no provider is read when this is
   * called directly.
   */
  public static PreferencesStore provideSharedPreferences(AppModule instance, Context context) {
    PreferencesStore store = instance.provideSharedPreferences(context);
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
