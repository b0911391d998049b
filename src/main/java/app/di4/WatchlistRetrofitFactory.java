/*
 * Resolves an OkHttpClient, FcbUrls and Gson and passes them to NetworkModule2.watchlistRetrofit
 * for the watchlist Retrofit. The providers are read only in get(). The static watchlistRetrofit
 * takes resolved values and applies Preconditions.checkNotNullFromProvides to the module's result,
 * so both paths end the same way.
 */
package app.di4;

import app.inject.Factory2;

import javax.inject.Provider;

import app.async.Preconditions;
import com.google.gson.Gson;
import com.pl.barcelona.data.common.FcbUrls;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the watchlist Retrofit through NetworkModule2 from a client, FcbUrls and Gson. No
 * instance is held here, so every get() goes back to the module.
 */
public final class WatchlistRetrofitFactory implements Factory2<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FcbUrls> urlProvider;

  private final Provider<Gson> gsonProvider;

  public WatchlistRetrofitFactory(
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
    // Java evaluates these arguments left to right, so the client is resolved first and Gson last,
    // all before the module runs. A throwing provider stops the build there.
    return watchlistRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  /**
   * create only stores the module and providers; nothing is resolved until get().
   */
  public static WatchlistRetrofitFactory create(
      NetworkModule2 module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FcbUrls> urlProvider,
      Provider<Gson> gsonProvider) {
    return new WatchlistRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
  }

  public static Retrofit watchlistRetrofit(
      NetworkModule2 instance, OkHttpClient okHttpClient, FcbUrls url, Gson gson) {
    Retrofit retrofit = instance.watchlistRetrofit(okHttpClient, url, gson);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
