package com.pl.barcelona.domain.ratethegame;

import io.reactivex.Single;

public interface RateTheGameRepository {

    io.reactivex.o_2 getMyRating(long matchId);

    y getRatings(String token);

    io.reactivex.a_2 castRating(int rating, String token, String tag, long matchId);

    io.reactivex.a_2 clearRatings();
    /**
     * ratingId is a boxed Long and can be null. page and pageSize are primitive ints.
     */
    io.reactivex.g getEmojis(String tag, int page, int pageSize, Long ratingId, boolean reload);
    io.reactivex.a_2 updateRatingsFromApi(String token, long matchId);
}
