/*
 * Builds VideoWithPageInfoMapper by combining a VideoMapper and a PageInfoMapper, each drawn from
 * its provider on every get call. create only stores the providers. newInstance accepts ready
 * instances and calls the constructor with the video mapper first.
 */
package com.pl.barcelona.data.videos;

import di.Provider2;

import javax.inject.Provider;

public final class VideoPageEntityMapperFactory implements Provider2<VideoWithPageInfoMapper> {
  private final Provider<VideoMapper> videoEntityMapperProvider;

  /**
   * Typed as PageInfoMapper, the same type EntitlementsMapperFactory supplies.
   */
  private final Provider<PageInfoMapper> pageInfoEntityMapperProvider;

  public VideoPageEntityMapperFactory(Provider<VideoMapper> videoEntityMapperProvider,
      Provider<PageInfoMapper> pageInfoEntityMapperProvider) {
    this.videoEntityMapperProvider = videoEntityMapperProvider;
    this.pageInfoEntityMapperProvider = pageInfoEntityMapperProvider;
  }

  @Override
  public VideoWithPageInfoMapper get() {
    return newInstance(videoEntityMapperProvider.get(), pageInfoEntityMapperProvider.get());
  }

  public static VideoPageEntityMapperFactory create(
      Provider<VideoMapper> videoEntityMapperProvider,
      Provider<PageInfoMapper> pageInfoEntityMapperProvider) {
    return new VideoPageEntityMapperFactory(videoEntityMapperProvider, pageInfoEntityMapperProvider);
  }

  public static VideoWithPageInfoMapper newInstance(VideoMapper videoEntityMapper,
      PageInfoMapper pageInfoEntityMapper) {
    return new VideoWithPageInfoMapper(videoEntityMapper, pageInfoEntityMapper);
  }
}
