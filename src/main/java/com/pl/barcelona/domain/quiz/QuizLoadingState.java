/*
 * A single shared instance stands for a quiz that is loading.
 */
package com.pl.barcelona.domain.quiz;

public final class QuizLoadingState extends QuizState {
    public static final QuizLoadingState INSTANCE = new QuizLoadingState();
}
