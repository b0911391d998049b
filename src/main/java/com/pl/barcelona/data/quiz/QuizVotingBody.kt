/*
 * Request body for voteQuiz, linking a quiz to a fixture by numeric id and opta id.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

data class QuizVotingBody(@SerializedName("quiz") val quizId: Long,
                          @SerializedName("football_fixture") val matchId: Long,
                          @SerializedName("football_fixture_opta") val optaId: String)
