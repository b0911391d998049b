/*
 * Dagger factory that builds the service on each get. It takes a Retrofit from the provider,
 * passes it to the module's method, and rejects a null result. The static create and
 * selriTiaDataService methods let callers build the factory, or the service directly, without
 * holding an instance.
 */
package app.selritia.di;

import javax.inject.Provider;

import selritia.SelriTiaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class SelriTiaDataServiceFactory implements Factory {
    private final SelriTiaModule module;
    private final Provider retrofitProvider;

    @Override
    public SelriTiaService get() {
        // The provider is untyped, so if it supplies anything other than a Retrofit, this fails
        // with ClassCastException.
        return selriTiaDataService(this.module, (Retrofit) this.retrofitProvider.get());
    }

    public SelriTiaDataServiceFactory(SelriTiaModule selriTiaModule, Provider provider) {
        this.module = selriTiaModule;
        this.retrofitProvider = provider;
    }

    public static SelriTiaDataServiceFactory create(SelriTiaModule selriTiaModule, Provider provider) {
        return new SelriTiaDataServiceFactory(selriTiaModule, provider);
    }

    public static SelriTiaService selriTiaDataService(SelriTiaModule selriTiaModule, Retrofit retrofit) {
        SelriTiaService selriTiaDataService = selriTiaModule.selriTiaDataService(retrofit);
        // Throws NullPointerException if the module returned null, so get never yields null.
        Preconditions.checkNotNullFromProvides(selriTiaDataService);
        return selriTiaDataService;
    }
}
