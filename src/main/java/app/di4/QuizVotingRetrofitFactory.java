/*
 * Builds the quiz-voting Retrofit via NetworkModule2.providesQuizVotingRetrofit. FcbUrls and Gson
 * are resolved at once, while the OkHttpClient is passed as a Lazy. The module's result is
 * null-checked and not cached, so each get() runs the module again.
 */
package app.di4;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.pl.barcelona.data.common.FcbUrls;

import app.async.Preconditions;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class QuizVotingRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule2 module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<FcbUrls> urlProvider;

    private final Provider<Gson> gsonProvider;

    public QuizVotingRetrofitFactory(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // The client provider is wrapped by DoubleCheck.lazy. It is called only if the module
        // calls get() on the Lazy, and at most once per wrapper. A fresh wrapper is made per
        // factory get(), so the memoised value is not reused across builds by this factory.
        return providesQuizVotingRetrofit(module, DoubleCheck.lazy(okHttpClientProvider), urlProvider.get(), gsonProvider.get());
    }

    public static QuizVotingRetrofitFactory create(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        return new QuizVotingRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
    }

    public static Retrofit providesQuizVotingRetrofit(NetworkModule2 instance,
            Lazy<OkHttpClient> okHttpClient, FcbUrls urls, Gson gson) {
        Retrofit retrofit = instance.providesQuizVotingRetrofit(okHttpClient, urls, gson);
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
