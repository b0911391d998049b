/*
 * Resolves an OkHttpClient, FcbUrls and Gson from providers and hands them to
 * NetworkModule2.baseCms to get the CMS Retrofit. get() is the only place the providers are read.
 * The static baseCms lets callers supply the three values themselves and still applies the
 * Preconditions.checkNotNullFromProvides step.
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
 * Builds the CMS Retrofit through NetworkModule2 from a client, FcbUrls and Gson. Nothing is
 * cached here, so every get() reaches the module.
 */
public final class BaseCmsFactory implements Factory2<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FcbUrls> urlProvider;

  private final Provider<Gson> gsonProvider;

  public BaseCmsFactory(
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
    // Arguments are evaluated left to right, so the client provider runs first and Gson last. All
    // three values exist before NetworkModule2.baseCms is called.
    return baseCms(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  public static Retrofit baseCms(NetworkModule2 instance, OkHttpClient okHttpClient, FcbUrls url,
      Gson gson) {
    Retrofit retrofit = instance.baseCms(okHttpClient, url, gson);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  /**
   * create only wraps the constructor; no provider is read until get().
   */
  public static BaseCmsFactory create(
      NetworkModule2 module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FcbUrls> urlProvider,
      Provider<Gson> gsonProvider) {
    return new BaseCmsFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
  }
}
