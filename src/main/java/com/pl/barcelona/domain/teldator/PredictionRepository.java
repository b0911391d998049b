/*
 * Contract for reading, casting, clearing and refreshing match predictions as RxJava streams. Most
 * calls key on matchId, and getPredictions keys on optaId instead. castPrediction and
 * updatePredictionFromApi take both.
 */
package com.pl.barcelona.domain.teldator;

import io.reactivex.Single;

import kotlin.Pair;

public interface PredictionRepository {

    /**
     * Looks up by matchId, as hasPredicted and updatePredictionFromApi do.
     */
    io.reactivex.Observable getPrediction(long matchId);

    Single getPredictions(String optaId);

    io.reactivex.Observable hasPredicted(long matchId);

    io.reactivex.Completable castPrediction(Pair<Integer, Integer> guess, String optaId, long matchId);

    io.reactivex.Completable clearPrediction();

    io.reactivex.Completable updatePredictionFromApi(String optaId, long matchId);
}
