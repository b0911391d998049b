/*
 * Produces an OkHttp Cache by resolving an Android Context and passing it to
 * NetworkModule.provideCache. Nothing is kept between calls, so each get() asks both the Context
 * provider and the module again. The result then goes through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di4;

import android.content.Context;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import okhttp3.Cache;

public final class CacheFactory implements Factory2<Cache> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public CacheFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, contextProvider.get());
  }

  /**
   * create only stores its arguments.
   */
  public static CacheFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new CacheFactory(module, contextProvider);
  }

  public static Cache provideCache(NetworkModule instance, Context context) {
    Cache cache = instance.provideCache(context);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
