package com.pl.barcelona.domain.quiz

/**
 * The user's result in a match's quiz: correct answers out of all questions.
 */
data class YourQuizResultPromo(val quiz: QuizEntity, val points: Int, val outOfPoints: Int) : QuizState()
