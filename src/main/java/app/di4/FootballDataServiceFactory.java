/*
 * Builds a FootballDataService for Dagger by delegating to NetworkModule2. Each get() takes a
 * Retrofit from the provider, passes it with the module to the static footballDataService method,
 * and returns the module's result after a null check. Nothing is cached here, so repeated calls
 * repeat the module call.
 */
package app.di4;

import javax.inject.Provider;

import com.pl.barcelona.data.match.FootballDataService;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class FootballDataServiceFactory implements Factory<FootballDataService> {
    private final NetworkModule2 module;

    private final Provider<Retrofit> retrofitProvider;

    public FootballDataServiceFactory(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FootballDataService get() {
        return footballDataService(module, retrofitProvider.get());
    }

    public static FootballDataServiceFactory create(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        return new FootballDataServiceFactory(module, retrofitProvider);
    }

    /**
     * Static so a component can build the service straight from a module and a Retrofit without
     * creating a factory.
     */
    public static FootballDataService footballDataService(NetworkModule2 instance,
            Retrofit retrofit) {
        FootballDataService service = instance.footballDataService(retrofit);
        Preconditions.checkNotNull(service);
        return service;
    }
}
