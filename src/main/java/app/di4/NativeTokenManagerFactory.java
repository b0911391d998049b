/*
 * Produces NativeTokenStorage by resolving an Android Context and passing it to
 * SecurityModule.nativeTokenManager. get() reads the Context provider each time and forwards to
 * the static helper. That helper applies Preconditions.checkNotNullFromProvides to the module's
 * result before returning it.
 */
package app.di4;

import android.content.Context;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import com.pl.barcelona.data.native_sso.NativeTokenStorage;

public final class NativeTokenManagerFactory implements Factory2<NativeTokenStorage> {
  private final SecurityModule module;

  private final Provider<Context> contextProvider;

  public NativeTokenManagerFactory(SecurityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NativeTokenStorage get() {
    return nativeTokenManager(module, contextProvider.get());
  }

  public static NativeTokenManagerFactory create(SecurityModule module, Provider<Context> contextProvider) {
    return new NativeTokenManagerFactory(module, contextProvider);
  }

  /**
   * Returns whatever the module builds for the given Context; this factory holds no storage of its
   * own.
   */
  public static NativeTokenStorage nativeTokenManager(SecurityModule instance, Context context) {
    NativeTokenStorage storage = instance.nativeTokenManager(context);
    Preconditions.checkNotNullFromProvides(storage);
    return storage;
  }
}
