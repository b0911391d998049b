/*
 * Dagger factory for the native SSO repository. It holds one raw Provider per constructor
 * dependency. Each get() pulls every dependency, casts it to the concrete type the constructor
 * takes and builds a new NativeSsoRepositoryImpl. Because the Providers are raw, a binding of the
 * wrong type surfaces only as a ClassCastException inside get().
 */
package com.pl.barcelona.data.native_sso;

import com.pl.barcelona.data.common.EnvironmentPreferences;
import com.pl.barcelona.data.common.FcbUrls;
import com.pl.barcelona.data.sso.UserRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import notifications.NotificationsSalesforceRepository;

/**
 * Builds the native SSO repository from its two services, the token storage, the user repository,
 * the Salesforce push repository, the URLs and the environment. A new repository on every get().
 */
public final class NativeSsoProviderFactory implements Factory<com.pl.barcelona.domain.native_sso.SsoRepository> {
  /**
   * These raw Provider fields are given their types only by the casts in get().
   */
  private final Provider ssoServiceProvider;

  private final Provider middlewareServiceProvider;

  private final Provider nativeTokenManagerProvider;

  private final Provider userRepositoryProvider;

  private final Provider notificationsSalesforceRepositoryProvider;

  private final Provider urlProvider;

  private final Provider environmentPreferencesProvider;

  /**
   * The parameter order matches create and the repository constructor.
   */
  public NativeSsoProviderFactory(Provider ssoServiceProvider, Provider middlewareServiceProvider,
      Provider nativeTokenManagerProvider, Provider userRepositoryProvider,
      Provider notificationsSalesforceRepositoryProvider, Provider urlProvider,
      Provider environmentPreferencesProvider) {
    this.ssoServiceProvider = ssoServiceProvider;
    this.middlewareServiceProvider = middlewareServiceProvider;
    this.nativeTokenManagerProvider = nativeTokenManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationsSalesforceRepositoryProvider = notificationsSalesforceRepositoryProvider;
    this.urlProvider = urlProvider;
    this.environmentPreferencesProvider = environmentPreferencesProvider;
  }

  /**
   * Narrows the return to NativeSsoRepositoryImpl, which the Factory's SsoRepository type allows.
   */
  @Override
  public NativeSsoRepositoryImpl get() {
    // Providers are called in constructor order, and each call may build a fresh instance,
    // depending on its binding.
    return new NativeSsoRepositoryImpl((NativeSsoApi) ssoServiceProvider.get(),
        (SsoService) middlewareServiceProvider.get(),
        (NativeTokenStorage) nativeTokenManagerProvider.get(),
        (UserRepositoryImpl) userRepositoryProvider.get(),
        (NotificationsSalesforceRepository) notificationsSalesforceRepositoryProvider.get(),
        (FcbUrls) urlProvider.get(), (EnvironmentPreferences) environmentPreferencesProvider.get());
  }

  /**
   * Same as the constructor, with the same argument order.
   */
  public static NativeSsoProviderFactory create(Provider ssoServiceProvider,
      Provider middlewareServiceProvider, Provider nativeTokenManagerProvider,
      Provider userRepositoryProvider, Provider notificationsSalesforceRepositoryProvider,
      Provider urlProvider, Provider environmentPreferencesProvider) {
    return new NativeSsoProviderFactory(ssoServiceProvider, middlewareServiceProvider,
        nativeTokenManagerProvider, userRepositoryProvider, notificationsSalesforceRepositoryProvider,
        urlProvider, environmentPreferencesProvider);
  }
}
