/*
 * Turns a poll response into rating rows, either 1–10 scores or emoji entries, and turns a stored
 * user rating into a domain rating with a full emoji image URL. Both poll mappings return an empty
 * list when the poll or its results are absent, and copy the poll's total votes into every row.
 * Image URLs are emojiBaseUrl, then the emoji, then ".png".
 */
package com.pl.barcelona.data.ratethegame

import api.response.Mapper
import app.football.model.PredictionsResponse
import com.pl.barcelona.data.common.FcbUrls
import com.pl.barcelona.domain.ratethegame.EmojiRatingsEntity
import com.pl.barcelona.domain.ratethegame.OneTenRatingsEntity
import com.pl.barcelona.domain.ratethegame.YourRatingEntity

class RateTheGameMapper(private val urlProvider: FcbUrls) : Mapper<PredictionsResponse, List<OneTenRatingsEntity>>() {

    override fun mapFrom(from: PredictionsResponse): List<OneTenRatingsEntity> {
        val poll = from.pollResult
        // A null result or missing id throws IllegalArgumentException and fails the whole list,
        // while missing votes become 0 and a missing score an empty string.
        return poll?.results?.map { result ->
            OneTenRatingsEntity(
                result?.id?.toInt() ?: throw IllegalArgumentException("Rating does not have an id!"),
                result.votes?.toInt() ?: 0,
                result.score ?: "",
                poll.totalVotes ?: 0
            )
        } ?: emptyList()
    }

    fun mapToEmojis(from: PredictionsResponse): List<EmojiRatingsEntity> {
        // Same rules as mapFrom, but the id is kept unconverted as the emoji.
        val poll = from.pollResult
        return poll?.results?.map { result ->
            EmojiRatingsEntity(
                result?.id ?: throw IllegalArgumentException("Rating does not have an id!"),
                result.votes?.toInt() ?: 0,
                result.score ?: "",
                poll.totalVotes ?: 0
            )
        } ?: emptyList()
    }

    /**
     * A stored row means the user already rated, so hasRated is always true.
     */
    fun mapFromRoom(from: YourRatingRoomEntity) =
        YourRatingEntity(
            matchId = from.matchId,
            rating = from.rating,
            emoji = "${urlProvider.emojiBaseUrl}${from.emoji}.png",
            hasRated = true
        )

    /**
     * Only the first entry builds the URL, and an empty list gives an empty string.
     */
    fun mapToEmojiUrl(emojisEntity: List<EmojiRatingsEntity>) =
        emojisEntity.firstOrNull()?.let { "${urlProvider.emojiBaseUrl}${it.emoji}.png" } ?: ""

}
