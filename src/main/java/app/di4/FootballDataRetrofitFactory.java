/*
 * Resolves an OkHttpClient, FcbUrls and Gson and passes them to
 * NetworkModule2.footballDataRetrofit for the football-data Retrofit. get() reads the providers
 * and forwards to the static helper. That helper applies Preconditions.checkNotNullFromProvides to
 * the module's result before returning it.
 */
package app.di4;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import com.pl.barcelona.data.common.FcbUrls;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the football-data Retrofit through NetworkModule2 from a client, FcbUrls and Gson. No
 * instance is kept, so every get() asks the module again.
 */
public final class FootballDataRetrofitFactory implements Factory2<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FcbUrls> urlProvider;

  private final Provider<Gson> gsonProvider;

  public FootballDataRetrofitFactory(
      NetworkModule2 module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FcbUrls> urlProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.urlProvider = urlProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are asked left to right: client, URLs, Gson. All three must resolve before the
    // module is called, so an exception in one stops the build without reaching the module.
    return footballDataRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  public static FootballDataRetrofitFactory create(
      NetworkModule2 module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FcbUrls> urlProvider,
      Provider<Gson> gsonProvider) {
    return new FootballDataRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
  }

  /**
   * Can be used directly with resolved values, which skips the providers but not the check.
   */
  public static Retrofit footballDataRetrofit(NetworkModule2 instance, OkHttpClient okHttpClient,
      FcbUrls url, Gson gson) {
    Retrofit retrofit = instance.footballDataRetrofit(okHttpClient, url, gson);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
