/*
 * Supplies RecommendedForYouService by pairing the module with a Retrofit from its provider and
 * calling NetworkModule2.recommendedForYouService. The result is null-checked before it is
 * returned. The factory holds only the module and the provider, so every get() repeats both steps,
 * and any sharing of instances depends on how the component scopes this factory or that provider.
 */
package app.di4;

import javax.inject.Provider;

import com.pl.barcelona.data.recommendedforyou.RecommendedForYouService;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class RecommendedForYouServiceFactory
        implements Factory<RecommendedForYouService> {
    private final NetworkModule2 module;

    private final Provider<Retrofit> retrofitProvider;

    public RecommendedForYouServiceFactory(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public RecommendedForYouService get() {
        return recommendedForYouService(module, retrofitProvider.get());
    }

    public static RecommendedForYouServiceFactory create(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        return new RecommendedForYouServiceFactory(module, retrofitProvider);
    }

    public static RecommendedForYouService recommendedForYouService(
            NetworkModule2 instance, Retrofit retrofit) {
        RecommendedForYouService service = instance.recommendedForYouService(retrofit);
        Preconditions.checkNotNull(service);
        return service;
    }
}
