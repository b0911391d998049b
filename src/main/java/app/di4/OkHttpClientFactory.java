/*
 * Builds an OkHttpClient through NetworkModule.provideOkHttpClient from a set of interceptors
 * resolved when get() runs. Unlike CacheOkHttpClientFactory, no Cache is passed in. The static
 * helper holds the module call and the Preconditions.checkNotNullFromProvides step, so both paths
 * share them.
 */
package app.di4;

import java.util.Set;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory2<OkHttpClient> {
  private final NetworkModule module;

  /**
   * The whole Set is resolved once per get() and passed to the module as one argument.
   */
  private final Provider<Set<Interceptor>> interceptorsProvider;

  public OkHttpClientFactory(
      NetworkModule module, Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(module, interceptorsProvider.get());
  }

  public static OkHttpClientFactory create(
      NetworkModule module, Provider<Set<Interceptor>> interceptorsProvider) {
    return new OkHttpClientFactory(module, interceptorsProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Set<Interceptor> interceptors) {
    OkHttpClient client = instance.provideOkHttpClient(interceptors);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
