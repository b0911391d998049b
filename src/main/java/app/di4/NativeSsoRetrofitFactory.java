/*
 * Builds the Retrofit used for the native SSO binding by passing an OkHttpClient, FcbUrls and
 * Gson, each from its own provider, to NetworkModule2.nativeSsoRetrofit. get() resolves all three
 * dependencies before the module runs, and the result is null-checked. No instance is kept, so
 * each get() returns whatever the module builds anew.
 */
package app.di4;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.pl.barcelona.data.common.FcbUrls;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class NativeSsoRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule2 module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<FcbUrls> urlProvider;

    private final Provider<Gson> gsonProvider;

    public NativeSsoRetrofitFactory(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Arguments are evaluated left to right: the client provider is asked first, then URLs,
        // then Gson. A failure in any of them stops the build before the module is called.
        return nativeSsoRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
    }

    public static NativeSsoRetrofitFactory create(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        return new NativeSsoRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
    }

    public static Retrofit nativeSsoRetrofit(NetworkModule2 instance,
            OkHttpClient okHttpClient, FcbUrls urls, Gson gson) {
        Retrofit retrofit = instance.nativeSsoRetrofit(okHttpClient, urls, gson);
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
