/*
 * Declares the local watchlist store: reads return streams that emit again when data changes, and
 * inserts and deletions return completables.
 */
package com.pl.barcelona.data.watchlist;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public interface WatchlistDao {
	Observable<List<WatchlistEntity>> getAll();

	Observable<Integer> contains(long id);

	Observable<List<WatchlistEntity>> getIfInWatchlist(long... id);

	Completable delete(long... id);

	Completable deleteAll();

	Observable<Integer> count();

	Completable add(WatchlistEntity... watchlist);
}
