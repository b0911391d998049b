/*
 * Resolves an OkHttpClient, FcbUrls and Gson and passes them to NetworkModule2.contentRetrofit to
 * obtain the content Retrofit. get() reads the three providers and forwards to the static
 * contentRetrofit. That helper runs the module's result through
 * Preconditions.checkNotNullFromProvides before returning it.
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
 * Builds the content Retrofit through NetworkModule2 from a client, FcbUrls and Gson. No instance
 * is held, so each get() goes back to the module.
 */
public final class ContentRetrofitFactory implements Factory2<Retrofit> {
  private final NetworkModule2 module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<FcbUrls> urlProvider;

  private final Provider<Gson> gsonProvider;

  public ContentRetrofitFactory(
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
    // Left-to-right argument evaluation means the client provider is asked first and Gson last. If
    // any of them throws, the later providers and the module are not reached.
    return contentRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
  }

  public static Retrofit contentRetrofit(NetworkModule2 instance, OkHttpClient okHttpClient,
      FcbUrls url, Gson gson) {
    Retrofit retrofit = instance.contentRetrofit(okHttpClient, url, gson);
    Preconditions.checkNotNullFromProvides(retrofit);
    return retrofit;
  }

  public static ContentRetrofitFactory create(
      NetworkModule2 module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<FcbUrls> urlProvider,
      Provider<Gson> gsonProvider) {
    // create does no work beyond the constructor, so building the factory resolves nothing.
    return new ContentRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
  }
}
