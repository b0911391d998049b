/*
 * Supplies a TodaysDontMissDao built from a database provider. Each call to get pulls an
 * FcbDatabase from the provider and hands it to the static provide method, which delegates to the
 * module's companion and rejects a null result.
 */
package com.pl.barcelona.data.todaydontmiss;

import dagger.internal.Preconditions;

import com.pl.barcelona.data.common.FcbDatabase;

import di.Provider2;

import javax.inject.Provider;

public final class TodaysDontMissDaoFactory implements Provider2<TodaysDontMissDao> {
  private final Provider<FcbDatabase> fcbDatabaseProvider;

  public TodaysDontMissDaoFactory(Provider<FcbDatabase> fcbDatabaseProvider) {
    this.fcbDatabaseProvider = fcbDatabaseProvider;
  }

  @Override
  public TodaysDontMissDao get() {
    return provideTodaysDontMissDao(fcbDatabaseProvider.get());
  }

  public static TodaysDontMissDaoFactory create(Provider<FcbDatabase> fcbDatabaseProvider) {
    return new TodaysDontMissDaoFactory(fcbDatabaseProvider);
  }

  public static TodaysDontMissDao provideTodaysDontMissDao(FcbDatabase database) {
    TodaysDontMissDao dao = TodaysDontMissModule.Companion.provideTodaysDontMissDao(database);
    // Throws NullPointerException if the module returns null, so get never hands out a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
