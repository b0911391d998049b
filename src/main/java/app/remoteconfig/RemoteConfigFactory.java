/*
 * Supplies RemoteConfigRepository instances to meet the Provider2 contract, taking each
 * FirebaseRemoteConfig from an injected provider.
 */
package app.remoteconfig;

import di.Provider2;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

/**
 * get returns RemoteConfigRepository for a Provider2 of SsoTypeRepository, so
 * RemoteConfigRepository must be a subtype of SsoTypeRepository.
 */
public final class RemoteConfigFactory implements Provider2<sso.SsoTypeRepository> {
    private final javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public RemoteConfigFactory(javax.inject.Provider<FirebaseRemoteConfig> remoteConfigProvider) {
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Every call creates a new RemoteConfigRepository around a config freshly obtained from the provider;
     * nothing is cached here.
     */
    @Override
    public RemoteConfigRepository get() {
        return newInstance(remoteConfigProvider.get());
    }

    public static RemoteConfigFactory create(javax.inject.Provider<FirebaseRemoteConfig> provider) {
        return new RemoteConfigFactory(provider);
    }

    /**
     * Builds a repository straight from the config it is given, without going through the
     * provider; get uses this method.
     */
    public static RemoteConfigRepository newInstance(FirebaseRemoteConfig remoteConfig) {
        return new RemoteConfigRepository(remoteConfig);
    }
}
