/*
 * Builds TodaysDontMissRepositoryImpl from a DAO provider and a mapper provider. get asks both
 * providers again on each call, so whether the DAO or the mapper is shared depends on those
 * providers. newInstance lets callers pass ready instances directly.
 */
package com.pl.barcelona.data.todaydontmiss;

import di.Provider2;

import javax.inject.Provider;

public final class TodaysDontMissRepositoryFactory implements Provider2<TodaysDontMissRepositoryImpl> {
  private final Provider<TodaysDontMissDao> todaysDontMissDaoProvider;

  private final Provider<TodaysDontMissEntityMapper> todaysDontMissEntityMapperProvider;

  public TodaysDontMissRepositoryFactory(Provider<TodaysDontMissDao> todaysDontMissDaoProvider,
      Provider<TodaysDontMissEntityMapper> todaysDontMissEntityMapperProvider) {
    this.todaysDontMissDaoProvider = todaysDontMissDaoProvider;
    this.todaysDontMissEntityMapperProvider = todaysDontMissEntityMapperProvider;
  }

  @Override
  public TodaysDontMissRepositoryImpl get() {
    // The DAO is requested before the mapper, matching the constructor's argument order.
    return newInstance(todaysDontMissDaoProvider.get(), todaysDontMissEntityMapperProvider.get());
  }

  public static TodaysDontMissRepositoryFactory create(
      Provider<TodaysDontMissDao> todaysDontMissDaoProvider,
      Provider<TodaysDontMissEntityMapper> todaysDontMissEntityMapperProvider) {
    return new TodaysDontMissRepositoryFactory(todaysDontMissDaoProvider, todaysDontMissEntityMapperProvider);
  }

  public static TodaysDontMissRepositoryImpl newInstance(TodaysDontMissDao todaysDontMissDao,
      TodaysDontMissEntityMapper todaysDontMissEntityMapper) {
    return new TodaysDontMissRepositoryImpl(todaysDontMissDao, todaysDontMissEntityMapper);
  }
}
