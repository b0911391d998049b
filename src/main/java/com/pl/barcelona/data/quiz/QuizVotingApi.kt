/*
 * Posts a quiz participation as JSON with member-uuid and access-token headers; the Completable
 * signals only success or error.
 */
package com.pl.barcelona.data.quiz

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface QuizVotingApi {

    /**
     * queryId is sent as the salesforce query parameter, and client defaults to mobile.
     */
    @POST("quizparticipation")
    @Headers("content-type:application/json")
    fun voteQuiz(@Header("member-uuid") memberUuid: String,
                 @Header("access-token") accessToken: String,
                 @Body body: QuizVotingBody,
                 @Query("salesforce") queryId: String,
                 @Query("client") client: String = "mobile"
    )
            : Completable
}
