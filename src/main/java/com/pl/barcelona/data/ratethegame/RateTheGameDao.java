/*
 * Reactive access to stored match ratings: observe one by match id, insert one, or delete all.
 */
package com.pl.barcelona.data.ratethegame;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface RateTheGameDao {

    Observable<YourRatingRoomEntity> getRating(long matchId);

    Completable insertRating(YourRatingRoomEntity rating);

    Completable deleteAllRatings();
}
