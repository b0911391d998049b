/*
 * A single shared instance stands for a finished quiz.
 */
package com.pl.barcelona.domain.quiz;

public final class QuizFinishedState extends QuizState {
    public static final QuizFinishedState INSTANCE = new QuizFinishedState();
}
