/*
 * Builds UserRepositoryImpl for injection from seven providers: the gender and entitlement
 * mappers, the SSO and native token stores, the notifications repository, the user bus and shared
 * preferences. Every get() resolves all seven providers again and constructs a new repository.
 * create() builds the factory from providers, and newInstance() builds the repository from
 * dependencies that are already resolved.
 */
package com.pl.barcelona.data.sso;

import android.content.SharedPreferences;

import com.pl.barcelona.data.native_sso.NativeTokenStorage;
import com.pl.barcelona.data.subscriptions.EntitlementMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import notifications.NotificationsSalesforceRepository;

import user.UserBus;

public final class UserRepositoryFactory implements Factory<user.UserRepository> {
    /**
     * The providers are raw, so each value is cast in get(); a provider that returns the wrong
     * type fails there with ClassCastException.
     */
    private final Provider entitlementMapperProvider;
    private final Provider genderEntityMapperProvider;
    private final Provider nativeTokenManagerProvider;
    private final Provider notificationsSalesforceRepositoryProvider;
    private final Provider sharedPreferencesProvider;
    private final Provider tokenManagerProvider;
    private final Provider userBusProvider;

    @Override // javax.inject.Provider
    public UserRepositoryImpl get() {
        return newInstance((GenderMapper) this.genderEntityMapperProvider.get(), (EntitlementMapper) this.entitlementMapperProvider.get(), (SsoTokenStore) this.tokenManagerProvider.get(), (NativeTokenStorage) this.nativeTokenManagerProvider.get(), (NotificationsSalesforceRepository) this.notificationsSalesforceRepositoryProvider.get(), (UserBus) this.userBusProvider.get(), (SharedPreferences) this.sharedPreferencesProvider.get());
    }

    /**
     * The argument order differs from the order the fields are declared in: the sixth provider is
     * the user bus and the seventh is shared preferences. This matches the parameter order of
     * newInstance, so callers must pass the providers in that sequence.
     */
    public UserRepositoryFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.genderEntityMapperProvider = provider;
        this.entitlementMapperProvider = provider2;
        this.tokenManagerProvider = provider3;
        this.nativeTokenManagerProvider = provider4;
        this.notificationsSalesforceRepositoryProvider = provider5;
        this.userBusProvider = provider6;
        this.sharedPreferencesProvider = provider7;
    }

    public static UserRepositoryFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        return new UserRepositoryFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Passes the arguments straight to the UserRepositoryImpl constructor in the same order.
     */
    public static UserRepositoryImpl newInstance(GenderMapper genderMapper, EntitlementMapper entitlementMapper, SsoTokenStore ssoTokenStore, NativeTokenStorage nativeTokenStorage, NotificationsSalesforceRepository notificationsSalesforceRepository, UserBus userBus, SharedPreferences sharedPreferences) {
        return new UserRepositoryImpl(genderMapper, entitlementMapper, ssoTokenStore, nativeTokenStorage, notificationsSalesforceRepository, userBus, sharedPreferences);
    }
}
