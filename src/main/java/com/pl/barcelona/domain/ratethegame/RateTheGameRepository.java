package com.pl.barcelona.domain.ratethegame;

import io.reactivex.Single;

public interface RateTheGameRepository {

    io.reactivex.Observable getMyRating(long matchId);

    Single getRatings(String token);

    io.reactivex.Completable castRating(int rating, String token, String tag, long matchId);

    io.reactivex.Completable clearRatings();
    /**
     * ratingId is a boxed Long and can be null. page and pageSize are primitive ints.
     */
    io.reactivex.Flowable getEmojis(String tag, int page, int pageSize, Long ratingId, boolean reload);
    io.reactivex.Completable updateRatingsFromApi(String token, long matchId);
}
