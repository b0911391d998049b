/*
 * Supplies TokenMapper instances. create returns one shared factory from SingletonHolder, and get
 * or newInstance each build a new mapper.
 */
package com.pl.barcelona.data.videos;

import di.Provider2;

public final class VideoTokenMapperFactory implements Provider2<TokenMapper> {
  @Override
  public TokenMapper get() {
    return newInstance();
  }

  public static VideoTokenMapperFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static TokenMapper newInstance() {
    return new TokenMapper();
  }

  public static final class SingletonHolder {
    private static final VideoTokenMapperFactory INSTANCE = new VideoTokenMapperFactory();

    private SingletonHolder() {}
  }
}
