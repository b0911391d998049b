/*
 * Retrofit endpoints for reading quizzes; each call returns an RxJava Single that emits one parsed
 * response or an error.
 */
package com.pl.barcelona.data.quiz

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface QuizApi {

    @GET("quizzes")
    fun getQuizzes(@Query("page") page: Int,
                   @Query("pageSize") pageSize: Int?,
                   @Query("language") language: String = "en",
                   @Query("tagNames") tagNames: String?,
                   @Query("contentReferences") contentReferences: String? = null
    )
            : Single<QuizzesResponse>

    /**
     * The id alone forms the relative path and is appended directly to the base URL.
     */
    @GET("{quizId}")
    fun getQuiz(@Path("quizId") quizId: Long, @Query("language") language: String = "en")
            : Single<QuizResponse>
}
