/*
 * Supplies PromoRepositoryImpl instances for Dagger from four providers: the content service, the
 * locale resolver, the promo entity mapper and the throwable error mapper. get() resolves each
 * provider once per call and passes the values through newInstance to the repository constructor,
 * so every call returns a new repository. The constructor and create only store the providers.
 */
package com.pl.barcelona.data.promo;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.ContentService;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.common.ThrowableErrorMapper;

import javax.inject.Provider;

/**
 * The Factory type is raw, and get() below narrows the return type to PromoRepositoryImpl.
 */
public final class PromoRepositoryFactory implements Factory {

  private final Provider<ContentService> contentServiceProvider;

  private final Provider<LocaleResolver> localePreferencesProvider;

  /**
   * Its values come from PromoEntityMapperFactory, so each get() here also triggers a new promo
   * mapper along with its four dependencies.
   */
  private final Provider<PromoEntityMapper> promoEntityMapperProvider;

  private final Provider<ThrowableErrorMapper> errorMapperProvider;

  public PromoRepositoryFactory(Provider<ContentService> contentServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<PromoEntityMapper> promoEntityMapperProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.promoEntityMapperProvider = promoEntityMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Providers are resolved in constructor order, and a provider that throws prevents the
   * repository from being built.
   */
  @Override
  public PromoRepositoryImpl get() {
    return newInstance(contentServiceProvider.get(), localePreferencesProvider.get(), promoEntityMapperProvider.get(), errorMapperProvider.get());
  }

  public static PromoRepositoryFactory create(Provider<ContentService> contentServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<PromoEntityMapper> promoEntityMapperProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider) {
    return new PromoRepositoryFactory(contentServiceProvider, localePreferencesProvider, promoEntityMapperProvider, errorMapperProvider);
  }

  /**
   * Shared construction path; the parameter order mirrors the repository constructor.
   */
  public static PromoRepositoryImpl newInstance(ContentService contentService,
      LocaleResolver localePreferences, PromoEntityMapper promoEntityMapper,
      ThrowableErrorMapper errorMapper) {
    return new PromoRepositoryImpl(contentService, localePreferences, promoEntityMapper, errorMapper);
  }
}
