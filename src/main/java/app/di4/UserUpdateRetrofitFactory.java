/*
 * Builds the user-update Retrofit through NetworkModule2.userUpdateRetrofit from an OkHttpClient,
 * FcbUrls and Gson, all pulled eagerly from their providers on every get(). The result passes a
 * null check before it is returned and is not cached, so each call repeats the module work.
 */
package app.di4;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;
import com.pl.barcelona.data.common.FcbUrls;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class UserUpdateRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule2 module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<FcbUrls> urlProvider;

    private final Provider<Gson> gsonProvider;

    public UserUpdateRetrofitFactory(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.urlProvider = urlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Evaluation runs left to right: client, then URLs, then Gson. Any provider failure stops
        // the build before the module is reached.
        return userUpdateRetrofit(module, okHttpClientProvider.get(), urlProvider.get(), gsonProvider.get());
    }

    public static UserUpdateRetrofitFactory create(NetworkModule2 module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<FcbUrls> urlProvider,
            Provider<Gson> gsonProvider) {
        return new UserUpdateRetrofitFactory(module, okHttpClientProvider, urlProvider, gsonProvider);
    }

    public static Retrofit userUpdateRetrofit(NetworkModule2 instance,
            OkHttpClient okHttpClient, FcbUrls urls, Gson gson) {
        Retrofit retrofit = instance.userUpdateRetrofit(okHttpClient, urls, gson);
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
