/*
 * Retrofit interface for the voting API. It fetches aggregated results for a fixture, casts a
 * user's vote with a PUT and fetches that user's own vote. Each fixtureId argument fills the
 * {optaId} path segment.
 */
package com.pl.barcelona.data.teldator

import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable
import io.reactivex.Single
import app.football.model.PredictionResponse
import app.football.model.PredictionsResponse

interface VotingService {

    @GET("results/{optaId}")
    fun getVotingResults(@Path("optaId") fixtureId: String): Single<PredictionsResponse>

    /**
     * client defaults to "android", so callers pass only fixture, candidate and user.
     */
    @PUT("vote/{optaId}/candidate/{candidateId}")
    fun castVote(
        @Path("optaId") fixtureId: String,
        @Path("candidateId") candidateId: String,
        @Query("userId") userId: String,
        @Query("client") client: String = "android"
    ): Completable

    @GET("vote/{optaId}")
    fun getVote(@Path("optaId") fixtureId: String, @Query("userId") userId: String): Single<PredictionResponse>
}
