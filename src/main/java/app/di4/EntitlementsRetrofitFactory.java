/*
 * Feeds an OkHttpClient, FcbUrls and Gson into NetworkModule2.entitlementsRetrofit to get the
 * entitlements Retrofit. Each dependency sits behind its own Provider and is resolved only inside
 * get(). The static entitlementsRetrofit takes resolved values and applies
 * Preconditions.checkNotNullFromProvides to the module's result.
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
 * Builds the entitlements Retrofit through NetworkModule2 from a client, FcbUrls and Gson. Nothing
 * is held between calls, so every get() reaches the module.
 */
public final class EntitlementsRetrofitFactory implements Factory2<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FcbUrls> urlProvider;

  private final Provider<Gson> gsonProvider;

  public EntitlementsRetrofitFactory(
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
    // Java evaluates these arguments left to right: client, then URLs, then Gson. The module runs
    // only after all three are resolved, so a throwing provider leaves the module uncalled.
    return entitlementsRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  public static EntitlementsRetrofitFactory create(
      NetworkModule2 module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FcbUrls> urlProvider,
      Provider<Gson> gsonProvider) {
    // Constructing the factory reads no provider; resolution waits for get().
    return new EntitlementsRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
  }

  public static Retrofit entitlementsRetrofit(NetworkModule2 instance, OkHttpClient okHttpClient,
      FcbUrls url, Gson gson) {
    Retrofit retrofit = instance.entitlementsRetrofit(okHttpClient, url, gson);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }
}
