/*
 * Produces the NativeSsoApi binding. Each get() asks the Retrofit provider for an instance and
 * hands it to the static nativeSsoDataService method, which calls the module's
 * nativeSsoDataService and null-checks the result. The Retrofit is requested afresh on every
 * get(), so which instance arrives depends on how that provider is scoped.
 */
package app.di4;

import javax.inject.Provider;

import com.pl.barcelona.data.native_sso.NativeSsoApi;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class NativeSsoDataServiceFactory
        implements Factory<NativeSsoApi> {
    private final NetworkModule2 module;

    private final Provider<Retrofit> retrofitProvider;

    public NativeSsoDataServiceFactory(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public NativeSsoApi get() {
        return nativeSsoDataService(module, retrofitProvider.get());
    }

    public static NativeSsoDataServiceFactory create(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        return new NativeSsoDataServiceFactory(module, retrofitProvider);
    }

    public static NativeSsoApi nativeSsoDataService(NetworkModule2 instance,
            Retrofit retrofit) {
        NativeSsoApi service = instance.nativeSsoDataService(retrofit);
        Preconditions.checkNotNull(service);
        return service;
    }
}
