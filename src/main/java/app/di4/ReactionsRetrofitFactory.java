/*
 * Creates the reactions Retrofit by handing an OkHttpClient, FcbUrls and Gson, each pulled from
 * its provider, to NetworkModule2.reactionsRetrofit, then null-checking the result. Unlike the
 * quiz factories, the client is resolved eagerly, so the client provider runs on every get()
 * whether or not the module uses it.
 */
package app.di4;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.pl.barcelona.data.common.FcbUrls;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class ReactionsRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule2 module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<FcbUrls> urlProvider;

    private final Provider<Gson> gsonProvider;

    public ReactionsRetrofitFactory(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Providers are called left to right: client, URLs, then Gson. An exception from any one
        // aborts before the module is reached, and nothing is kept for the next get().
        return reactionsRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
    }

    public static ReactionsRetrofitFactory create(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        return new ReactionsRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
    }

    public static Retrofit reactionsRetrofit(NetworkModule2 instance,
            OkHttpClient okHttpClient, FcbUrls urls, Gson gson) {
        Retrofit retrofit = instance.reactionsRetrofit(okHttpClient, urls, gson);
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
