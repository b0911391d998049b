/*
 * Abstract base extended by QuizFinishedState and QuizLoadingState.
 */
package com.pl.barcelona.domain.quiz;

public abstract class QuizState {
}
