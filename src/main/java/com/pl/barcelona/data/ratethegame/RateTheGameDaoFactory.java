/*
 * Dagger factory that yields the RateTheGameDao: get() takes the database from its provider and
 * asks RateTheGameModule.Companion to build the DAO, failing on a null result.
 */
package com.pl.barcelona.data.ratethegame;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.pl.barcelona.data.common.FcbDatabase;

import javax.inject.Provider;

public final class RateTheGameDaoFactory implements Factory<RateTheGameDao> {
  private final Provider<FcbDatabase> fcbDatabaseProvider;

  public RateTheGameDaoFactory(Provider<FcbDatabase> fcbDatabaseProvider) {
    this.fcbDatabaseProvider = fcbDatabaseProvider;
  }

  @Override
  public RateTheGameDao get() {
    return provideRateTheGameDao(fcbDatabaseProvider.get());
  }

  public static RateTheGameDaoFactory create(Provider<FcbDatabase> fcbDatabaseProvider) {
    return new RateTheGameDaoFactory(fcbDatabaseProvider);
  }

  /**
   * Static, so it can be called without a factory instance; Preconditions throws a
   * NullPointerException if the module returns null, so a null DAO is never handed out.
   */
  public static RateTheGameDao provideRateTheGameDao(FcbDatabase database) {
    RateTheGameDao dao = RateTheGameModule.Companion.provideRateTheGameDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
