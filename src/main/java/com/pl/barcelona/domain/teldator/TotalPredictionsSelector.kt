/*
 * Reads the total vote count from a predictions outcome, defaulting to 0.
 */
package com.pl.barcelona.domain.teldator

import api.response.Outcome
import api.response.Success

object TotalPredictionsSelector : (Outcome<*>) -> Long {
    override fun invoke(outcome: Outcome<*>): Long {
        var totalPredictions = 0L

        if (outcome is Success<*>) {
            val predictions = outcome.value as List<PredictionsEntity>
            // Only the first entry's totalVotes is read. An empty list, a null totalVotes or a
            // non-Success outcome all give 0.
            val firstPredictionWithTotal = predictions.firstOrNull()
            firstPredictionWithTotal?.totalVotes?.let {
                totalPredictions = it.toLong()
            }
        }

        return totalPredictions
    }
}
