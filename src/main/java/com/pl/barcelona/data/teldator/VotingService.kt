package com.pl.barcelona.data.teldator

import fh.f_2
import fh.p_2
import fh.s_2
import fh.t_2
import io.reactivex.Completable
import io.reactivex.Single
import app.football.model.PredictionResponse
import app.football.model.PredictionsResponse

internal interface VotingService {

    /**
     * The repository passes fixtureId already prefixed with "GTS_".
     */
    @f_2("results/{optaId}")
    fun getVotingResults(@s_2("optaId") fixtureId: String): Single<PredictionsResponse>

    /**
     * candidateId uses the "home-away" form built by castPrediction. Callers normally leave client
     * at "android".
     */
    @p_2("vote/{optaId}/candidate/{candidateId}")
    fun castVote(
        @s_2("optaId") fixtureId: String,
        @s_2("candidateId") candidateId: String,
        @t_2("userId") userId: String,
        @t_2("client") client: String = "android"
    ): Completable

    @f_2("vote/{optaId}")
    fun getVote(@s_2("optaId") fixtureId: String, @t_2("userId") userId: String): Single<PredictionResponse>
}
