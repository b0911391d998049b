/*
 * Marks which score-prediction entries equal the user's own predicted score and leaves
 * unsuccessful outcomes as they are.
 */
package com.pl.barcelona.domain.teldator

import api.response.Outcome
import api.response.Success

object MergePredictions : (Outcome<*>, Pair<Int, Int>) -> Outcome<*> {
    override fun invoke(predictions: Outcome<*>, myPrediction: Pair<Int, Int>): Outcome<*>  {
        var scorePredictions: Outcome<*> = predictions
        // For a Success, the value must be an Iterable of PredictionsEntity; every other outcome
        // is returned as given.
        if (scorePredictions is Success<*>) {
            scorePredictions = Success((scorePredictions.value as Iterable<PredictionsEntity>).map {
                // The pair is formatted as "first-second", so (2, 1) gives "2-1", and this string
                // must exactly equal the entry's score.
                val isYourPrediction = "${myPrediction.first}-${myPrediction.second}" == it.score
                // Builds a new entity that copies every other field instead of changing the input
                // entries.
                PredictionsEntity(it.id,
                    it.votes,
                    it.score,
                    it.percentage,
                    it.totalVotes,
                    isYourPrediction)
            })
        }

        return scorePredictions
    }
}
