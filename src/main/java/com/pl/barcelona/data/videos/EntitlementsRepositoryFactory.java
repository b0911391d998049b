/*
 * Builds EntitlementsRepositoryImpl from six providers: the entitlements service, locale
 * resolution, token and error mapping, SharedPreferences and the SSO type repository. The static
 * create only stores the providers, so nothing is resolved until get runs. get draws one value
 * from each provider per call and forwards them to newInstance in constructor order. newInstance
 * is the direct path for callers that already hold the dependencies, and it adds nothing beyond
 * the constructor call.
 */
package com.pl.barcelona.data.videos;

import android.content.SharedPreferences;

import com.pl.barcelona.data.common.LocaleResolver;

import di.Provider2;

import javax.inject.Provider;

import sso.SsoTypeRepository;

public final class EntitlementsRepositoryFactory implements Provider2<EntitlementsRepositoryImpl> {
  private final Provider<EntitlementsService> entitlementsServiceProvider;

  /**
   * Typed as LocaleResolver; fills the constructor's second argument.
   */
  private final Provider<LocaleResolver> localePreferencesProvider;

  /**
   * Supplies the TokenMapper passed as the third argument.
   */
  private final Provider<TokenMapper> videoTokenMapperProvider;

  /**
   * Supplies the VideoErrorMapper passed as the fourth argument.
   */
  private final Provider<VideoErrorMapper> videoErrorMapperProvider;

  /**
   * SharedPreferences goes straight to the repository, and this factory never reads it.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SsoTypeRepository> ssoTypeRepositoryProvider;

  public EntitlementsRepositoryFactory(Provider<EntitlementsService> entitlementsServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<TokenMapper> videoTokenMapperProvider,
      Provider<VideoErrorMapper> videoErrorMapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SsoTypeRepository> ssoTypeRepositoryProvider) {
    this.entitlementsServiceProvider = entitlementsServiceProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.videoTokenMapperProvider = videoTokenMapperProvider;
    this.videoErrorMapperProvider = videoErrorMapperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.ssoTypeRepositoryProvider = ssoTypeRepositoryProvider;
  }

  @Override
  public EntitlementsRepositoryImpl get() {
    // Each call to get builds a new repository, so any sharing must come from the surrounding
    // providers or their scope.
    return newInstance(entitlementsServiceProvider.get(), localePreferencesProvider.get(), videoTokenMapperProvider.get(), videoErrorMapperProvider.get(), sharedPreferencesProvider.get(), ssoTypeRepositoryProvider.get());
  }

  public static EntitlementsRepositoryFactory create(
      Provider<EntitlementsService> entitlementsServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<TokenMapper> videoTokenMapperProvider,
      Provider<VideoErrorMapper> videoErrorMapperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SsoTypeRepository> ssoTypeRepositoryProvider) {
    return new EntitlementsRepositoryFactory(entitlementsServiceProvider, localePreferencesProvider, videoTokenMapperProvider, videoErrorMapperProvider, sharedPreferencesProvider, ssoTypeRepositoryProvider);
  }

  public static EntitlementsRepositoryImpl newInstance(EntitlementsService entitlementsService,
      LocaleResolver localePreferences, TokenMapper videoTokenMapper,
      VideoErrorMapper videoErrorMapper, SharedPreferences sharedPreferences,
      SsoTypeRepository ssoTypeRepository) {
    return new EntitlementsRepositoryImpl(entitlementsService, localePreferences, videoTokenMapper, videoErrorMapper, sharedPreferences, ssoTypeRepository);
  }
}
