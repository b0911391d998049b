/*
 * Builds the voting Retrofit by calling NetworkModule2.votingRetrofit with an OkHttpClient,
 * FcbUrls and Gson taken from their providers, then null-checking the result. The client is
 * resolved eagerly here, unlike the Lazy handoff in the quiz-voting factory, and no Retrofit is
 * kept between get() calls.
 */
package app.di4;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.pl.barcelona.data.common.FcbUrls;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class VotingRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule2 module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<FcbUrls> urlProvider;

    private final Provider<Gson> gsonProvider;

    public VotingRetrofitFactory(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Providers are asked in argument order, and a throw from any of them prevents the module
        // call.
        return votingRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
    }

    public static VotingRetrofitFactory create(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        return new VotingRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
    }

    /**
     * Static entry point for callers that already hold the module and the three inputs, bypassing
     * the providers.
     */
    public static Retrofit votingRetrofit(NetworkModule2 instance,
            OkHttpClient okHttpClient, FcbUrls urls, Gson gson) {
        Retrofit retrofit = instance.votingRetrofit(okHttpClient, urls, gson);
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
