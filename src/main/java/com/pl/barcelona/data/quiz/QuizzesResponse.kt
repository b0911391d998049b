package com.pl.barcelona.data.quiz

import U7.b_2

/**
 * Both parts default to null, so check pagedResult before reading it.
 */
data class QuizzesResponse(@b_2("pagedResult") val pagedResult: PagedResult? = null,
                           @b_2("quizQuery") val quizQuery: QuizQuery? = null)
