/*
 * Supplies PlaylistRepositoryImpl instances for Dagger from four providers: the content service,
 * the locale resolver, the playlist entity mapper and the throwable error mapper. Each get()
 * resolves every provider once and passes the results through newInstance to the repository
 * constructor, so each call returns a new repository. The error mapper given here is the one
 * PlaylistErrorFunction later reads back through getErrorMapper.
 */
package com.pl.barcelona.data.playlist;

import dagger.internal.Factory;

import com.pl.barcelona.data.common.ContentService;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.common.ThrowableErrorMapper;

import javax.inject.Provider;

/**
 * The Factory type is raw, so its get() is declared as returning Object, and the override below
 * narrows the return type to PlaylistRepositoryImpl.
 */
public final class PlaylistRepositoryFactory implements Factory {

  private final Provider<ContentService> contentServiceProvider;

  private final Provider<LocaleResolver> localePreferencesProvider;

  private final Provider<PlaylistEntityMapper> playlistEntityMapperProvider;

  private final Provider<ThrowableErrorMapper> errorMapperProvider;

  public PlaylistRepositoryFactory(Provider<ContentService> contentServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<PlaylistEntityMapper> playlistEntityMapperProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.playlistEntityMapperProvider = playlistEntityMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  /**
   * Providers are resolved in constructor order: content service, locale, entity mapper, error
   * mapper.
   */
  @Override
  public PlaylistRepositoryImpl get() {
    return newInstance(contentServiceProvider.get(), localePreferencesProvider.get(), playlistEntityMapperProvider.get(), errorMapperProvider.get());
  }

  /**
   * Only stores the providers, and nothing is resolved until get().
   */
  public static PlaylistRepositoryFactory create(Provider<ContentService> contentServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<PlaylistEntityMapper> playlistEntityMapperProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider) {
    return new PlaylistRepositoryFactory(contentServiceProvider, localePreferencesProvider, playlistEntityMapperProvider, errorMapperProvider);
  }

  /**
   * Direct construction path shared by get(); the parameter order mirrors the repository
   * constructor.
   */
  public static PlaylistRepositoryImpl newInstance(ContentService contentService,
      LocaleResolver localePreferences, PlaylistEntityMapper playlistEntityMapper,
      ThrowableErrorMapper errorMapper) {
    return new PlaylistRepositoryImpl(contentService, localePreferences, playlistEntityMapper, errorMapper);
  }
}
