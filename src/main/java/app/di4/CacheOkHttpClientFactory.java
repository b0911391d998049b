/*
 * Builds an OkHttpClient through NetworkModule.provideCacheOkHttpClient from a set of interceptors
 * and a Cache, each taken from its own Provider when get() runs. The static helper carries the
 * module call and the Preconditions.checkNotNullFromProvides step. This way get() and callers that
 * already hold resolved values share one path.
 */
package app.di4;

import java.util.Set;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class CacheOkHttpClientFactory implements Factory2<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Holds a provider of the whole interceptor set rather than single interceptors, and the set is
   * passed to the module as one argument.
   */
  private final Provider<Set<Interceptor>> interceptorsProvider;

  private final Provider<Cache> cacheProvider;

  public CacheOkHttpClientFactory(
      NetworkModule module,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideCacheOkHttpClient(module, interceptorsProvider.get(), cacheProvider.get());
  }

  public static CacheOkHttpClientFactory create(
      NetworkModule module,
      Provider<Set<Interceptor>> interceptorsProvider,
      Provider<Cache> cacheProvider) {
    return new CacheOkHttpClientFactory(module, interceptorsProvider, cacheProvider);
  }

  public static OkHttpClient provideCacheOkHttpClient(NetworkModule instance,
      Set<Interceptor> interceptors, Cache cache) {
    OkHttpClient client = instance.provideCacheOkHttpClient(interceptors, cache);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
