/*
 * Builds the SSO middleware Retrofit by passing an OkHttpClient, FcbUrls and Gson, each read from
 * its own provider, to NetworkModule2.ssoMiddlewareRetrofit and null-checking what comes back. All
 * three inputs are resolved eagerly on each get(). No result is stored, so repeated calls rebuild
 * through the module.
 */
package app.di4;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.pl.barcelona.data.common.FcbUrls;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class SsoMiddlewareRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule2 module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<FcbUrls> urlProvider;

    private final Provider<Gson> gsonProvider;

    public SsoMiddlewareRetrofitFactory(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // The three providers run in argument order, client first. If one throws, the later ones
        // and the module are not called.
        return ssoMiddlewareRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
    }

    public static SsoMiddlewareRetrofitFactory create(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        return new SsoMiddlewareRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
    }

    /**
     * The static entry performs the module call and null check without needing the factory or its
     * providers.
     */
    public static Retrofit ssoMiddlewareRetrofit(NetworkModule2 instance,
            OkHttpClient okHttpClient, FcbUrls urls, Gson gson) {
        Retrofit retrofit = instance.ssoMiddlewareRetrofit(okHttpClient, urls, gson);
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
