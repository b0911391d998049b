/*
 * Builds the quiz Retrofit through NetworkModule2.providesQuizRetrofit. FcbUrls and Gson are taken
 * at once, but the OkHttpClient is passed only as a Lazy. The result is null-checked before it is
 * returned, and nothing is cached between get() calls.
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

public final class QuizRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule2 module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<FcbUrls> urlProvider;

    private final Provider<Gson> gsonProvider;

    public QuizRetrofitFactory(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // DoubleCheck.lazy wraps the client provider, so the provider is not called until the
        // module invokes get() on the Lazy, and then only once for that Lazy. A new Lazy is made
        // on each get(), so that memoisation lasts for one Retrofit build only.
        return providesQuizRetrofit(module, DoubleCheck.lazy(okHttpClientProvider), urlProvider.get(), gsonProvider.get());
    }

    public static QuizRetrofitFactory create(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        return new QuizRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
    }

    public static Retrofit providesQuizRetrofit(NetworkModule2 instance,
            Lazy<OkHttpClient> okHttpClient, FcbUrls urls, Gson gson) {
        Retrofit retrofit = instance.providesQuizRetrofit(okHttpClient, urls, gson);
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
