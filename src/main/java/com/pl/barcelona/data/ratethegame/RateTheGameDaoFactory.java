package com.pl.barcelona.data.ratethegame;

import com.pl.barcelona.data.common.FcbDatabase;

import javax.inject.Provider;

/**
 * Each get() asks RateTheGameModule for a DAO built from the current database.
 */
public final class RateTheGameDaoFactory implements Lf.c_2 {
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
   * This static path lets callers build the DAO from a database without a factory instance.
   */
  public static RateTheGameDao provideRateTheGameDao(FcbDatabase database) {
    RateTheGameDao dao = RateTheGameModule.Companion.provideRateTheGameDao(database);
    O7.a_2.l(dao);
    return dao;
  }
}
