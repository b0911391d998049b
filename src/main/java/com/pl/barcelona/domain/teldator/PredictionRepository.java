package com.pl.barcelona.domain.teldator;

import io.reactivex.Single;

import kotlin.Pair;

public interface PredictionRepository {

    /**
     * Looks up by guessId, while hasPredicted and updatePredictionFromApi key on matchId or
     * predictionId.
     */
    io.reactivex.o_2 getPrediction(long guessId);

    y getPredictions(String token);

    io.reactivex.o_2 hasPredicted(long matchId);

    io.reactivex.a_2 castPrediction(Pair predictions, String tag, long matchId);

    io.reactivex.a_2 clearPrediction();

    io.reactivex.a_2 updatePredictionFromApi(String token, long predictionId);
}
