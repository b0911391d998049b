/*
 * Provides ReactionsService: get() fetches a Retrofit from its provider and calls
 * NetworkModule2.reactionsService with it, returning the result once it passes the null check. No
 * instance is stored, so each get() asks both the provider and the module again. The static method
 * does the same work for callers that already hold the module and a Retrofit.
 */
package app.di4;

import javax.inject.Provider;

import com.pl.barcelona.data.reactions.ReactionsService;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class ReactionsServiceFactory
        implements Factory<ReactionsService> {
    private final NetworkModule2 module;

    private final Provider<Retrofit> retrofitProvider;

    public ReactionsServiceFactory(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ReactionsService get() {
        return reactionsService(module, retrofitProvider.get());
    }

    public static ReactionsServiceFactory create(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        return new ReactionsServiceFactory(module, retrofitProvider);
    }

    public static ReactionsService reactionsService(NetworkModule2 instance,
            Retrofit retrofit) {
        ReactionsService service = instance.reactionsService(retrofit);
        Preconditions.checkNotNull(service);
        return service;
    }
}
