/*
 * Builds VideosRepositoryImpl from seven providers: the content service, locale resolution, the
 * single-video and paged-video mappers, a reference mapper, a throwable error mapper and a
 * PreferencesStore. create only stores the providers, so none is resolved until get runs. Each get
 * draws one value from every provider and forwards them to newInstance in the constructor's order,
 * producing a new repository per call. newInstance lets callers that already hold all seven
 * objects skip the providers.
 */
package com.pl.barcelona.data.videos;

import app.auth.PreferencesStore;

import com.pl.barcelona.data.common.ContentService;
import com.pl.barcelona.data.common.LocaleResolver;
import com.pl.barcelona.data.common.ReferenceMapper;
import com.pl.barcelona.data.common.ThrowableErrorMapper;

import di.Provider2;

import javax.inject.Provider;

public final class VideosRepositoryFactory implements Provider2<VideosRepositoryImpl> {
  private final Provider<ContentService> contentServiceProvider;

  /**
   * Typed as LocaleResolver; fills the constructor's second argument.
   */
  private final Provider<LocaleResolver> localePreferencesProvider;

  /**
   * VideoMapper, the type VideoEntityMapperFactory produces.
   */
  private final Provider<VideoMapper> videoEntityMapperProvider;

  /**
   * VideoWithPageInfoMapper, the type VideoPageEntityMapperFactory builds from a VideoMapper and a
   * PageInfoMapper.
   */
  private final Provider<VideoWithPageInfoMapper> videoPageEntityMapperProvider;

  private final Provider<ReferenceMapper> referenceEntityMapperProvider;

  /**
   * The ThrowableErrorMapper passed as the sixth argument; it is a different type from the
   * VideoErrorMapper that EntitlementsRepositoryFactory takes.
   */
  private final Provider<ThrowableErrorMapper> errorMapperProvider;

  /**
   * Typed as PreferencesStore and passed last to the constructor.
   */
  private final Provider<PreferencesStore> rxSharedPreferencesProvider;

  public VideosRepositoryFactory(Provider<ContentService> contentServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<VideoMapper> videoEntityMapperProvider,
      Provider<VideoWithPageInfoMapper> videoPageEntityMapperProvider,
      Provider<ReferenceMapper> referenceEntityMapperProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider,
      Provider<PreferencesStore> rxSharedPreferencesProvider) {
    this.contentServiceProvider = contentServiceProvider;
    this.localePreferencesProvider = localePreferencesProvider;
    this.videoEntityMapperProvider = videoEntityMapperProvider;
    this.videoPageEntityMapperProvider = videoPageEntityMapperProvider;
    this.referenceEntityMapperProvider = referenceEntityMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public VideosRepositoryImpl get() {
    // The argument order must match the constructor. Swapping the two video mappers would not
    // compile, since their types differ.
    return newInstance(contentServiceProvider.get(), localePreferencesProvider.get(), videoEntityMapperProvider.get(), videoPageEntityMapperProvider.get(), referenceEntityMapperProvider.get(), errorMapperProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static VideosRepositoryFactory create(Provider<ContentService> contentServiceProvider,
      Provider<LocaleResolver> localePreferencesProvider,
      Provider<VideoMapper> videoEntityMapperProvider,
      Provider<VideoWithPageInfoMapper> videoPageEntityMapperProvider,
      Provider<ReferenceMapper> referenceEntityMapperProvider,
      Provider<ThrowableErrorMapper> errorMapperProvider,
      Provider<PreferencesStore> rxSharedPreferencesProvider) {
    return new VideosRepositoryFactory(contentServiceProvider, localePreferencesProvider, videoEntityMapperProvider, videoPageEntityMapperProvider, referenceEntityMapperProvider, errorMapperProvider, rxSharedPreferencesProvider);
  }

  public static VideosRepositoryImpl newInstance(ContentService contentService,
      LocaleResolver localePreferences, VideoMapper videoEntityMapper,
      VideoWithPageInfoMapper videoPageEntityMapper, ReferenceMapper referenceEntityMapper,
      ThrowableErrorMapper errorMapper, PreferencesStore rxSharedPreferences) {
    return new VideosRepositoryImpl(contentService, localePreferences, videoEntityMapper, videoPageEntityMapper, referenceEntityMapper, errorMapper, rxSharedPreferences);
  }
}
