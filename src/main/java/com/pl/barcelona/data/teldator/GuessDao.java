package com.pl.barcelona.data.teldator;

import io.reactivex.Completable;
import io.reactivex.o_2;

public interface GuessDao {

    /**
     * Returns the stored guess for one match, looked up by its id.
     */
    o_2 getGuess(final long matchId);

    Completable insertGuess(final MatchPrediction prediction);

    Completable deleteAllGuesses();
}
