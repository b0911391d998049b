package com.pl.barcelona.domain.teldator;

import io.reactivex.Single;

import kotlin.Pair;

public interface PredictionRepository {

    /**
     * Looks up by guessId, while hasPredicted and updatePredictionFromApi key on matchId or
     * predictionId.
     */
    io.reactivex.Observable getPrediction(long guessId);

    Single getPredictions(String token);

    io.reactivex.Observable hasPredicted(long matchId);

    io.reactivex.Completable castPrediction(Pair<Integer, Integer> predictions, String tag, long matchId);

    io.reactivex.Completable clearPrediction();

    io.reactivex.Completable updatePredictionFromApi(String token, long predictionId);
}
