/*
 * Builds a new WatchlistMapper on each get() call from the VideoMapper its provider returns;
 * newInstance does the construction for callers that already hold a VideoMapper.
 */
package com.pl.barcelona.data.watchlist;

import com.pl.barcelona.data.videos.VideoMapper;

import di.Provider2;

import javax.inject.Provider;

public final class WatchlistMapperFactory implements Provider2<WatchlistMapper> {
  private final Provider<VideoMapper> videoMapperProvider;

  public WatchlistMapperFactory(Provider<VideoMapper> videoMapperProvider) {
    this.videoMapperProvider = videoMapperProvider;
  }

  @Override
  public WatchlistMapper get() {
    return newInstance(videoMapperProvider.get());
  }

  public static WatchlistMapperFactory create(Provider<VideoMapper> videoMapperProvider) {
    return new WatchlistMapperFactory(videoMapperProvider);
  }

  public static WatchlistMapper newInstance(VideoMapper videoMapper) {
    return new WatchlistMapper(videoMapper);
  }
}
