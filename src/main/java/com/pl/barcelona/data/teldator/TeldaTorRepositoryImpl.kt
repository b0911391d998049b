/*
 * Keeps the user's score predictions in a local GuessDao store and syncs them with the remote
 * VotingService. Casting sends the vote remotely, then saves it locally. Refreshing copies the
 * user's remote vote into the store when logged in. Local reads turn errors into default values,
 * and aggregated results are returned as an Outcome. Every remote call prefixes the opta id with
 * GTS_.
 */
package com.pl.barcelona.data.teldator

import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.domain.extensions.toFailure
import com.pl.barcelona.domain.teldator.PredictionRepository
import com.pl.barcelona.domain.teldator.PredictionsEntity
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Observable
import javax.inject.Inject
import api.response.Outcome
import api.response.Success
import user.UserRepository

internal class TeldaTorRepositoryImpl @Inject constructor(
    private val userRepository: UserRepository,
    private val teldaTorDao: GuessDao,
    private val votingService: VotingService,
    private val predictionEntityMapper: PredictionEntityMapper,
    val errorMapper: ThrowableErrorMapper
) : PredictionRepository {

    private fun savePrediction(prediction: Pair<Int, Int>, matchId: Long) =
        teldaTorDao.insertGuess(MatchPrediction(matchId, prediction.first, prediction.second))

    /**
     * Any error, whether from the login check, the remote fetch, mapFrom's parsing or the save, is
     * dropped by onErrorComplete. Callers therefore see completion instead of an error.
     */
    override fun updatePredictionFromApi(optaId: String, matchId: Long) = userRepository.isLoggedIn()
        .flatMapCompletable { isLoggedIn ->
            if (isLoggedIn) {
                // user is logged in, so update the local prediction to match the remote vote
                votingService.getVote(
                    fixtureId = "GTS_$optaId",
                    userId = userRepository.getUserProfile().nativeId.orEmpty()
                ).map { predictionEntityMapper.mapFrom(it) }
                    .flatMapCompletable { prediction -> savePrediction(prediction, matchId) }
            } else {
                // user not logged in - nothing to update
                Completable.complete()
            }
        }
        .onErrorComplete()

    /**
     * Emits true for each guess the dao emits. An error from the dao becomes a single false and
     * ends the stream.
     */
    override fun hasPredicted(matchId: Long): Observable<Boolean> =
        teldaTorDao.getGuess(matchId)
            .map { true }
            .onErrorReturnItem(false)

    /**
     * An error yields Pair(0, 0), which is the same value as a stored 0-0 guess.
     */
    override fun getPrediction(matchId: Long): Observable<Pair<Int, Int>> =
        teldaTorDao.getGuess(matchId)
            .map { Pair(it.homeTeamPrediction, it.awayTeamPrediction) }
            .onErrorReturnItem(Pair(0, 0))

    /**
     * The local save runs only after the remote vote completes, so a failed castVote stores
     * nothing. A guess of (2, 1) is sent as candidate "2-1", the format mapFrom later parses back.
     */
    override fun castPrediction(guess: Pair<Int, Int>, optaId: String, matchId: Long) =
        votingService.castVote(
            fixtureId = "GTS_$optaId",
            candidateId = "${guess.first}-${guess.second}",
            userId = userRepository.getUserProfile().nativeId.orEmpty()
        ).andThen(
            savePrediction(guess, matchId)
        )

    override fun clearPrediction(): Completable = teldaTorDao.deleteAllGuesses()

    /**
     * On error, the mapped error is returned as a failure.
     */
    override fun getPredictions(optaId: String): Single<Outcome<List<PredictionsEntity>>> =
        votingService.getVotingResults("GTS_$optaId")
            .map<Outcome<List<PredictionsEntity>>> { Success(predictionEntityMapper.mapFrom(it)) }
            .onErrorReturn { errorMapper.mapFrom(it).toFailure() }
}
