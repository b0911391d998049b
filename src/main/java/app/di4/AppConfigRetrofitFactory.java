/*
 * Turns an OkHttpClient, FcbUrls and Gson into the app-config Retrofit by delegating to
 * NetworkModule2.appConfigRetrofit. Each dependency comes from its own Provider when get() runs.
 * The static helper takes values that are already resolved, so the same build can run without a
 * factory instance.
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
 * Builds the app-config Retrofit through NetworkModule2 from a client, FcbUrls and Gson. No
 * instance is held between calls, so every get() returns whatever the module builds then.
 */
public final class AppConfigRetrofitFactory implements Factory2<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FcbUrls> urlProvider;

  private final Provider<Gson> gsonProvider;

  public AppConfigRetrofitFactory(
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
    // Java evaluates the arguments left to right, so the providers are asked in the order client,
    // URLs, Gson. All three are resolved before the module runs, and a failure in any of them
    // stops the build.
    return appConfigRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  public static Retrofit appConfigRetrofit(NetworkModule2 instance, OkHttpClient okHttpClient,
      FcbUrls url, Gson gson) {
    Retrofit retrofit = instance.appConfigRetrofit(okHttpClient, url, gson);
    // The check sees the module's result before any caller does.
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  public static AppConfigRetrofitFactory create(
      NetworkModule2 module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FcbUrls> urlProvider,
      Provider<Gson> gsonProvider) {
    return new AppConfigRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
  }
}
