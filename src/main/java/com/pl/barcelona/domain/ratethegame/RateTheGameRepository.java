package com.pl.barcelona.domain.ratethegame;

import io.reactivex.Single;

public interface RateTheGameRepository {

    io.reactivex.Observable getMyRating(long matchId);

    Single getRatings(String optaId);

    io.reactivex.Completable castRating(int rating, String emojiName, String optaId, long matchId);

    io.reactivex.Completable clearRatings();
    /**
     * fixtureId is a boxed Long and can be null. page and pageSize are primitive ints.
     */
    io.reactivex.Flowable getEmojis(String tag, int page, int pageSize, Long fixtureId, boolean isPremium);
    io.reactivex.Completable updateRatingsFromApi(String optaId, long matchId);
}
