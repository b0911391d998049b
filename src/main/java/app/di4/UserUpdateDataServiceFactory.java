/*
 * Supplies UserUpdateService by passing a Retrofit from the provider, together with the module, to
 * NetworkModule2.userUpdateDataService and null-checking the result. This factory stores neither
 * the Retrofit nor the service, so each get() fetches a new Retrofit from the provider and calls
 * the module again.
 */
package app.di4;

import javax.inject.Provider;

import com.pl.barcelona.data.user_update.UserUpdateService;

import app.async.Preconditions;
import dagger.internal.Factory;
import retrofit2.Retrofit;

public final class UserUpdateDataServiceFactory
        implements Factory<UserUpdateService> {
    private final NetworkModule2 module;

    private final Provider<Retrofit> retrofitProvider;

    public UserUpdateDataServiceFactory(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserUpdateService get() {
        return userUpdateDataService(module, retrofitProvider.get());
    }

    public static UserUpdateDataServiceFactory create(NetworkModule2 module,
            Provider<Retrofit> retrofitProvider) {
        return new UserUpdateDataServiceFactory(module, retrofitProvider);
    }

    /**
     * Usable directly by code that already has the module and a Retrofit, skipping the provider.
     */
    public static UserUpdateService userUpdateDataService(NetworkModule2 instance,
            Retrofit retrofit) {
        UserUpdateService service = instance.userUpdateDataService(retrofit);
        Preconditions.checkNotNull(service);
        return service;
    }
}
