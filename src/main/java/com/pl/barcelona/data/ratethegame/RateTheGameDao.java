package com.pl.barcelona.data.ratethegame;

import io.reactivex.Completable;
import io.reactivex.o_2;

public interface RateTheGameDao {

    /**
     * Rows are looked up by match id; the implementation yields null when no row matches.
     */
    o_2<YourRatingRoomEntity> getRating(long matchId);

    Completable insertRating(YourRatingRoomEntity rating);

    Completable deleteAllRatings();
}
