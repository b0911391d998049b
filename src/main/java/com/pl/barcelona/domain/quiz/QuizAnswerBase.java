/*
 * Abstract base with no members, extended by QuizAnswerState.
 */
package com.pl.barcelona.domain.quiz;

public abstract class QuizAnswerBase {
}
