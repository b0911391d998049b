/*
 * Gson model for QuizApi.getQuizzes, holding a paged result and a quiz query, both nullable.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

data class QuizzesResponse(@SerializedName("pagedResult") val pagedResult: PagedResult? = null,
                           @SerializedName("quizQuery") val quizQuery: QuizQuery? = null)
