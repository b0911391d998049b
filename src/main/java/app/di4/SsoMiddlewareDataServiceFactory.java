/*
 * Provides SsoService by calling NetworkModule2.ssoMiddlewareDataService with a Retrofit obtained
 * from the provider at each get(), then null-checking the service. Nothing is cached, so the
 * module runs on every call.
 */
package app.di4;

import javax.inject.Provider;

import com.pl.barcelona.data.native_sso.SsoService;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class SsoMiddlewareDataServiceFactory
        implements Factory<SsoService> {
    private final NetworkModule2 module;

    private final Provider<Retrofit> retrofitProvider;

    public SsoMiddlewareDataServiceFactory(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SsoService get() {
        return ssoMiddlewareDataService(module, retrofitProvider.get());
    }

    public static SsoMiddlewareDataServiceFactory create(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        return new SsoMiddlewareDataServiceFactory(module, retrofitProvider);
    }

    /**
     * Static so component code can build the service straight from a module and a Retrofit without
     * a factory instance.
     */
    public static SsoService ssoMiddlewareDataService(NetworkModule2 instance,
            Retrofit retrofit) {
        SsoService service = instance.ssoMiddlewareDataService(retrofit);
        Preconditions.checkNotNull(service);
        return service;
    }
}
