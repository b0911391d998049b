/*
 * Reads the results screen's navigation arguments from a Bundle. quizId is required, and a missing
 * key throws IllegalArgumentException. matchId is optional and becomes -1 when absent. containsKey
 * is checked because getLong returns 0 for a missing key.
 */
package com.pl.barcelona.quiz.results

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuizResultsFragmentArgs(
    val quizId: Long,
    val matchId: Long
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): QuizResultsFragmentArgs {
            bundle.classLoader = QuizResultsFragmentArgs::class.java.classLoader
            val __quizId : Long
            when {
                bundle.containsKey("quizId") -> {
                    __quizId = bundle.getLong("quizId")
                }
                else -> throw IllegalArgumentException("Required argument \"quizId\" is missing and does not have an android:defaultValue")
            }
            val __matchId : Long
            __matchId = when {
                bundle.containsKey("matchId") -> bundle.getLong("matchId")
                else -> -1L
            }
            return QuizResultsFragmentArgs(__quizId, __matchId)
        }
    }
}
