/*
 * Supplies a FirebaseRemoteConfig from AppModule.remoteConfig. get() takes no provider inputs and
 * forwards to the static remoteConfig, which passes the module's result through
 * Preconditions.checkNotNullFromProvides. Whether each call returns the same instance depends on
 * the module, not on this factory.
 */
package app.di4;

import app.inject.Factory2;

import app.async.Preconditions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class RemoteConfigFactory implements Factory2<FirebaseRemoteConfig> {
  private final AppModule module;

  public RemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return remoteConfig(module);
  }

  public static RemoteConfigFactory create(AppModule module) {
    return new RemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig remoteConfig(AppModule instance) {
    FirebaseRemoteConfig config = instance.remoteConfig();
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }
}
