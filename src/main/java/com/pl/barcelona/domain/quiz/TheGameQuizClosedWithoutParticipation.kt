/*
 * QuizState for a match with a complete result and no quiz answers.
 */
package com.pl.barcelona.domain.quiz

import app.model.MatchEntity

data class TheGameQuizClosedWithoutParticipation(val match: MatchEntity) : QuizState()
