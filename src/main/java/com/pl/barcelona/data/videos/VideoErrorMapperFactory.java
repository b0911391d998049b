/*
 * Supplies VideoErrorMapper instances. create hands back one shared factory from SingletonHolder,
 * while get and newInstance build a new mapper on each call.
 */
package com.pl.barcelona.data.videos;

import di.Provider2;

public final class VideoErrorMapperFactory implements Provider2<VideoErrorMapper> {
  @Override
  public VideoErrorMapper get() {
    return newInstance();
  }

  public static VideoErrorMapperFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static VideoErrorMapper newInstance() {
    return new VideoErrorMapper();
  }

  public static final class SingletonHolder {
    private static final VideoErrorMapperFactory INSTANCE = new VideoErrorMapperFactory();

    private SingletonHolder() {}
  }
}
