/*
 * Supplies ContentRepositoryImpl instances to dependency injection from four providers: a
 * ContentService, a LocaleResolver, a ContentMapper and a ThrowableErrorMapper. The constructor or
 * create() only stores the providers. Each get() draws one value from every provider in
 * constructor order, casts it and passes the four values to newInstance, which calls the
 * ContentRepositoryImpl constructor. Nothing is cached here, so every get() builds a new
 * repository.
 */
package com.pl.barcelona.data.content;

import com.pl.barcelona.data.common.ContentService;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.common.ThrowableErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so the produced type is fixed only by get()'s covariant
 * ContentRepositoryImpl return.
 */
public final class ContentRepositoryFactory implements Factory {
  private final Provider contentServiceProvider;

  private final Provider localePreferencesProvider;

  private final Provider contentEntityMapperProvider;

  private final Provider errorMapperProvider;

  public ContentRepositoryFactory(Provider contentServiceProvider,
      Provider localePreferencesProvider, Provider contentEntityMapperProvider,
      Provider errorMapperProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.contentEntityMapperProvider = contentEntityMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public ContentRepositoryImpl get() {
    // Raw providers mean a value of the wrong type fails here with a ClassCastException rather
    // than at compile time.
    return newInstance((ContentService)contentServiceProvider.get(), (LocaleResolver)localePreferencesProvider.get(), (ContentMapper)contentEntityMapperProvider.get(), (ThrowableErrorMapper)errorMapperProvider.get());
  }

  public static ContentRepositoryFactory create(Provider contentServiceProvider,
      Provider localePreferencesProvider, Provider contentEntityMapperProvider,
      Provider errorMapperProvider) {
    return new ContentRepositoryFactory(contentServiceProvider, localePreferencesProvider, contentEntityMapperProvider, errorMapperProvider);
  }

  public static ContentRepositoryImpl newInstance(ContentService contentService,
      LocaleResolver localePreferences, ContentMapper contentEntityMapper,
      ThrowableErrorMapper errorMapper) {
    return new ContentRepositoryImpl(contentService, localePreferences, contentEntityMapper, errorMapper);
  }
}
