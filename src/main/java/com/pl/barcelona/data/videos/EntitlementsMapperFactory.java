/*
 * Supplies PageInfoMapper instances. create returns one shared factory from SingletonHolder, and
 * get or newInstance builds a new mapper on each call.
 */
package com.pl.barcelona.data.videos;

import di.Provider2;

public final class EntitlementsMapperFactory implements Provider2<PageInfoMapper> {
  @Override
  public PageInfoMapper get() {
    return newInstance();
  }

  public static EntitlementsMapperFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static PageInfoMapper newInstance() {
    return new PageInfoMapper();
  }

  public static final class SingletonHolder {
    private static final EntitlementsMapperFactory INSTANCE = new EntitlementsMapperFactory();

    private SingletonHolder() {}
  }
}
