package com.pl.barcelona.data.quiz

import U7.b_2

/**
 * All three fields are required. optaId is a String while the other ids are Long.
 */
data class QuizVotingBody(@b_2("quiz") val quizId: Long,
                          @b_2("football_fixture") val matchId: Long,
                          @b_2("football_fixture_opta") val optaId: String)
