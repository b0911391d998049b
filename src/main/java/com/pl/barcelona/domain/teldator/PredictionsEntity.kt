/*
 * Holds one predicted score with its votes, percentage and current-user flag.
 */
package com.pl.barcelona.domain.teldator

data class PredictionsEntity(
    val id: String,
    val votes: Int,
    val score: String,
    val percentage: String,
    val totalVotes: Int,
    val isYourPrediction: Boolean
)
