/*
 * Produces EnvironmentPreferences by resolving an Android Context and Resources and handing both
 * to AppModule.environmentPreferences. get() reads both providers afresh each time and forwards to
 * the static helper. That helper applies Preconditions.checkNotNullFromProvides to the module's
 * result before returning it, and nothing is cached here.
 */
package app.di4;

import android.content.Context;
import android.content.res.Resources;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import com.pl.barcelona.data.common.EnvironmentPreferences;

public final class EnvironmentPreferencesFactory implements Factory2<EnvironmentPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  public EnvironmentPreferencesFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public EnvironmentPreferences get() {
    // The Context provider is asked before the Resources provider, because Java evaluates
    // arguments left to right.
    return environmentPreferences(module, contextProvider.get(), resourcesProvider.get());
  }

  public static EnvironmentPreferencesFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider) {
    return new EnvironmentPreferencesFactory(module, contextProvider, resourcesProvider);
  }

  public static EnvironmentPreferences environmentPreferences(
      AppModule instance, Context context, Resources resources) {
    // The argument order is context, then resources, matching the module method.
    EnvironmentPreferences preferences = instance.environmentPreferences(context, resources);
    Preconditions.checkNotNullFromProvides(preferences);
    return preferences;
  }
}
