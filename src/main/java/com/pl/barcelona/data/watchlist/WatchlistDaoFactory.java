/*
 * Supplies a WatchlistDao on each get() call by taking the database from its provider and asking
 * WatchlistRepositoryModule's companion for the DAO.
 */
package com.pl.barcelona.data.watchlist;

import dagger.internal.Preconditions;

import com.pl.barcelona.data.common.FcbDatabase;

import di.Provider2;

import javax.inject.Provider;

public final class WatchlistDaoFactory implements Provider2<WatchlistDao> {
  private final Provider<FcbDatabase> fcbDatabaseProvider;

  public WatchlistDaoFactory(Provider<FcbDatabase> fcbDatabaseProvider) {
    this.fcbDatabaseProvider = fcbDatabaseProvider;
  }

  @Override
  public WatchlistDao get() {
    return provideWatchlistDao(fcbDatabaseProvider.get());
  }

  public static WatchlistDaoFactory create(Provider<FcbDatabase> fcbDatabaseProvider) {
    return new WatchlistDaoFactory(fcbDatabaseProvider);
  }

  public static WatchlistDao provideWatchlistDao(FcbDatabase fcbDatabase) {
    WatchlistDao watchlistDao = WatchlistRepositoryModule.Companion.provideWatchlistDao(fcbDatabase);
    // Throws a NullPointerException if the module returns null, so this method never hands out a
    // null DAO.
    Preconditions.checkNotNull(watchlistDao);
    return watchlistDao;
  }
}
