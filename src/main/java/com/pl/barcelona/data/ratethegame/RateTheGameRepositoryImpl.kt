/*
 * Stores and reads match ratings. A user's numeric rating and emoji are cast as two separate votes
 * on the voting service, keyed by a prefix plus the opta id, and copied into a local DAO keyed by
 * match id. getRatings merges both remote tallies into an average and a most-voted emoji,
 * getMyRating serves the local copy, and updateRatingsFromApi refills that copy from the server.
 * Emoji stickers come from a promo content feed, optionally filtered by fixture. Most failures
 * become default values or a silent completion rather than errors.
 */
package com.pl.barcelona.data.ratethegame

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.data.teldator.VotingService
import com.pl.barcelona.data.promo.EmojiPromoMapper
import com.pl.barcelona.domain.extensions.toFailure
import com.pl.barcelona.domain.ratethegame.RateTheGameRepository
import com.pl.barcelona.domain.ratethegame.RatingsEntity
import com.pl.barcelona.domain.ratethegame.StickersEntity
import com.pl.barcelona.domain.ratethegame.YourRatingEntity
import api.response.Outcome
import api.response.Success
import app.football.model.PredictionResponse
import app.football.model.PredictionsResponse
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlin.math.roundToInt
import user.UserRepository

class RateTheGameRepositoryImpl(
    val userRepository: UserRepository,
    val votingService: VotingService,
    val rateTheGameDao: RateTheGameDao,
    private val contentService: ContentService,
    val rateTheGameEntityMapper: RateTheGameMapper,
    private val emojiEntityMapper: EmojiPromoMapper,
    private val localePreferences: LocaleResolver,
    val errorMapper: ThrowableErrorMapper
) : RateTheGameRepository {

    /**
     * Runs three steps strictly in order: the rating vote, then the emoji vote, then the local
     * insert. If either vote fails, nothing is stored locally. The profile's nativeId is read when
     * the chain is built, and a null id is sent as an empty string.
     */
    override fun castRating(rating: Int, emojiName: String, optaId: String, matchId: Long): Completable {
        return votingService.castVote(
            "$RATE_KEY$optaId",
            rating.toString(),
            userRepository.getUserProfile().nativeId.orEmpty()
        )
            .andThen(
                votingService.castVote(
                    "$EMOJI_KEY$optaId",
                    emojiName,
                    userRepository.getUserProfile().nativeId.orEmpty()
                )
            )
            .andThen(rateTheGameDao.insertRating(YourRatingRoomEntity(matchId, rating, emojiName)))
    }


    /**
     * Clears only the local table, so the votes on the server stay as they are.
     */
    override fun clearRatings(): Completable = rateTheGameDao.deleteAllRatings()

    override fun getEmojis(
        tag: String,
        page: Int,
        pageSize: Int,
        fixtureId: Long?,
        isPremium: Boolean
    ): Flowable<Outcome<StickersEntity>> {
        // For fixture 123 the filter becomes FOOTBALL_FIXTURE:123. Without a fixture, null is
        // passed and no fixture filter applies.
        val footballFilter = if (fixtureId != null) FOOTBALL_FIXTURE_KEY + fixtureId else null
        return contentService.getPromos(
            localePreferences.getCurrentLocale(), 
            page, 
            pageSize, 
            tag, 
            footballFilter
        )
            .map {
                    // The cast widens Success to Outcome, so onErrorReturn can emit a failure of
                    // the same stream type.
                    Success(emojiEntityMapper.mapFrom(it)) as Outcome<StickersEntity>
            }
            .onErrorReturn { errorMapper.mapFrom(it).toFailure() }
            .toFlowable()
    }

    /**
     * distinctUntilChanged drops any emission equal to the previous one, so subscribers only see
     * real changes to the stored row.
     */
    override fun getMyRating(matchId: Long): Observable<YourRatingEntity> {
        // A rating of -1 with hasRated false marks an unrated match, whether the row is missing or
        // the read fails.
        return rateTheGameDao.getRating(matchId)
            .map(rateTheGameEntityMapper::mapFromRoom)
            .onErrorReturnItem(YourRatingEntity(matchId = matchId, rating = -1, emoji = "", hasRated = false))
            .defaultIfEmpty(YourRatingEntity(matchId = matchId, rating = -1, emoji = "", hasRated = false))
            .distinctUntilChanged()
    }


    /**
     * Zips the rating tally and the emoji tally. If either call or the combining step fails, a
     * blank entity with averageOneTen -1 and zero votes is returned instead of an error.
     */
    override fun getRatings(optaId: String): Single<RatingsEntity> {
        return Single.zip(
            votingService.getVotingResults("${RATE_KEY}$optaId"),
            votingService.getVotingResults("${EMOJI_KEY}$optaId"),
            BiFunction { ratings: PredictionsResponse, emojis: PredictionsResponse ->
                val ratingList = rateTheGameEntityMapper.mapFrom(ratings)
                val emojiList = rateTheGameEntityMapper.mapToEmojis(emojis)
                // The first emoji entry is treated as the most voted; an empty list gives an empty
                // name.
                val mostPopular = emojiList.firstOrNull()?.emoji ?: ""
                val emojiUrl = rateTheGameEntityMapper.mapToEmojiUrl(emojiList)
                // The total comes from the first rating entry, else from the first emoji entry,
                // else 0, so one entry must carry the overall count.
                val totalVotes =
                    ratingList.firstOrNull()?.totalVotes ?: emojiList.firstOrNull()?.totalVotes ?: 0
                // Weighted sum of votes times rating. For example, 2 votes at 8 and 3 at 6 give
                // 34, and with a total of 5 that averages 6.8, which rounds to 7.
                val avg = ratingList.sumOf {
                    it.votes * it.rating
                }.toDouble()
                // With zero total votes, 0.0 divided by 0 is NaN. roundToInt then throws, so the
                // fallback entity is returned.
                RatingsEntity(
                    oneTenRatingsEntity = ratingList,
                    emojiRatingsEntity = emojiList,
                    averageOneTen = (avg / totalVotes).roundToInt(),
                    mostVotedEmojiName = mostPopular,
                    mostVotedEmojiUrl = emojiUrl,
                    totalVotes = totalVotes.toLong()
                )
            }
        ).onErrorReturnItem(
            RatingsEntity(
                oneTenRatingsEntity = emptyList(),
                emojiRatingsEntity = emptyList(),
                averageOneTen = -1,
                mostVotedEmojiName = "",
                mostVotedEmojiUrl = "",
                totalVotes = 0L
            )
        )
    }

    /**
     * Only for a logged-in user, fetches that user's own rating and emoji votes and writes them
     * locally. A logged-out user completes with no change.
     */
    override fun updateRatingsFromApi(optaId: String, matchId: Long): Completable {
        val isLoggedInSingle = userRepository.isLoggedIn()
        return isLoggedInSingle.flatMapCompletable {
            if (it) {
                val userId = userRepository.getUserProfile().nativeId.orEmpty()
                val ratingsSingle = votingService.getVote("$RATE_KEY$optaId", userId)
                val emojisSingle = votingService.getVote("$EMOJI_KEY$optaId", userId)

                Single.zip(
                    ratingsSingle,
                    emojisSingle,
                    BiFunction { myRating: PredictionResponse, myEmoji: PredictionResponse ->
                        YourRatingRoomEntity(
                            matchId,
                            myRating.candidateIds?.firstOrNull()?.toInt() ?: throw kotlin.IllegalArgumentException("No vote found for this user id!"),
                            myEmoji.candidateIds?.firstOrNull() ?: throw kotlin.IllegalArgumentException("No vote found for this user id!")
                        )
                    }
                ).flatMapCompletable { rateTheGameDao.insertRating(it) }
            } else {
                Completable.complete()
            }
        }.onErrorComplete()
    }

    companion object {
        /**
         * These prefixes form the vote keys; for opta id 987 they give RATE_987 and EMOJI_987.
         * castRating, getRatings and updateRatingsFromApi all build their keys from these same
         * prefixes, so the votes they cast and read always match.
         */
        private const val RATE_KEY = "RATE_"
        private const val EMOJI_KEY = "EMOJI_"
        private const val FOOTBALL_FIXTURE_KEY = "FOOTBALL_FIXTURE:"
    }


}
