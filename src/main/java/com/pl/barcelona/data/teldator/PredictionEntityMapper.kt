/*
 * Converts voting API responses into prediction data. The results response becomes one
 * PredictionsEntity per result. A user's vote response becomes a home/away score pair parsed from
 * a "home-away" candidate id.
 */
package com.pl.barcelona.data.teldator

import com.pl.barcelona.domain.teldator.PredictionsEntity
import javax.inject.Inject
import app.football.model.PredictionResponse
import app.football.model.PredictionsResponse
import api.response.Mapper

internal class PredictionEntityMapper @Inject constructor(): Mapper<PredictionsResponse, List<PredictionsEntity>>() {

    override fun mapFrom(from: PredictionsResponse): List<PredictionsEntity> {
        val pollResult = from.pollResult
        val totalVotes = pollResult?.totalVotes ?: 0
        // A missing pollResult or results list gives an empty list. A null result, or one without
        // an id, throws. The id doubles as the score, and totalVotes (0 if absent) is copied into
        // each entity.
        return pollResult?.results?.map { result ->
            val id = result?.id ?: throw IllegalArgumentException("Result doesnt have an id!")
            PredictionsEntity(
                votes = result.votes?.toInt() ?: 0,
                score = id,
                id = id,
                percentage = result.score ?: "",
                isYourPrediction = false,
                totalVotes = totalVotes
            )
        } ?: listOf()
    }

    fun mapFrom(from: PredictionResponse): Pair<Int, Int> {
        // For candidate "2-1" this returns Pair(2, 1). A non-numeric part throws
        // NumberFormatException, and a value with no dash throws on score[1].
        val scoreString = from.candidateIds?.firstOrNull()?.split("-")
        val score = scoreString?.map { it.toInt() } ?: throw IllegalArgumentException("No vote found for this user id!")
        return Pair(score.first(), score[1])
    }
}
