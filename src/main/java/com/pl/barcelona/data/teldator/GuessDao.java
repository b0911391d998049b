/*
 * Declares reactive storage for match score guesses: read one by match id, insert one, or delete
 * all of them.
 */
package com.pl.barcelona.data.teldator;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface GuessDao {

    Observable<MatchPrediction> getGuess(final long matchId);

    Completable insertGuess(final MatchPrediction prediction);

    Completable deleteAllGuesses();
}
