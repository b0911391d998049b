/*
 * QuizState holding the quiz while the user can still answer it.
 */
package com.pl.barcelona.domain.quiz

data class TheGameQuizOpenPromo(val quizEntity: QuizEntity) : QuizState()
