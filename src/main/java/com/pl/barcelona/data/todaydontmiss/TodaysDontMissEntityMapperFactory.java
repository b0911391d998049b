/*
 * Supplies TodaysDontMissEntityMapper instances. create returns one shared factory held in
 * SingletonHolder, while get and newInstance build a new mapper on each call.
 */
package com.pl.barcelona.data.todaydontmiss;

import di.Provider2;

public final class TodaysDontMissEntityMapperFactory implements Provider2<TodaysDontMissEntityMapper> {
  @Override
  public TodaysDontMissEntityMapper get() {
    return newInstance();
  }

  public static TodaysDontMissEntityMapperFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static TodaysDontMissEntityMapper newInstance() {
    return new TodaysDontMissEntityMapper();
  }

  public static final class SingletonHolder {
    /**
     * Created on first access to SingletonHolder.
     */
    private static final TodaysDontMissEntityMapperFactory INSTANCE = new TodaysDontMissEntityMapperFactory();

    private SingletonHolder() {}
  }
}
