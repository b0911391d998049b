/*
 * Dagger factory for the Retrofit instance. Each get pulls an OkHttp client, the URL set and a
 * Gson from three providers and passes them to the module, which builds the Retrofit. The static
 * helper then rejects a null result, so callers never receive null. Nothing here caches the
 * result: every get asks the module again.
 */
package app.selritia.di;

import com.pl.barcelona.data.common.FcbUrls;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelriTiaRetrofitFactory implements Factory {
    private final SelriTiaModule module;
    private final Provider okHttpClientProvider;
    private final Provider urlProvider;
    private final Provider gsonProvider;

    @Override
    public Retrofit get() {
        // The order must match selriTiaRetrofit: client, URLs, then Gson. The providers are
        // untyped, so one supplying the wrong type fails here with ClassCastException.
        return selriTiaRetrofit(this.module, (OkHttpClient) this.okHttpClientProvider.get(), (FcbUrls) this.urlProvider.get(), (Gson) this.gsonProvider.get());
    }

    public SelriTiaRetrofitFactory(SelriTiaModule selriTiaModule, Provider okHttpClientProvider, Provider urlProvider, Provider gsonProvider) {
        this.module = selriTiaModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    /**
     * The three providers must be passed in the order client, URLs, Gson, matching the fields that
     * get reads.
     */
    public static SelriTiaRetrofitFactory create(SelriTiaModule selriTiaModule, Provider okHttpClientProvider, Provider urlProvider, Provider gsonProvider) {
        return new SelriTiaRetrofitFactory(selriTiaModule, okHttpClientProvider, urlProvider, gsonProvider);
    }

    public static Retrofit selriTiaRetrofit(SelriTiaModule selriTiaModule, OkHttpClient okHttpClient, FcbUrls apiUrls, Gson gson) {
        Retrofit selriTiaRetrofit = selriTiaModule.selriTiaRetrofit(okHttpClient, apiUrls, gson);
        // A null from the module fails here with NullPointerException rather than surfacing later
        // in a caller.
        Preconditions.checkNotNullFromProvides(selriTiaRetrofit);
        return selriTiaRetrofit;
    }
}
