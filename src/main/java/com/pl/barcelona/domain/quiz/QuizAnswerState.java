/*
 * Correct and Wrong are two shared instances, compared by reference.
 */
package com.pl.barcelona.domain.quiz;

public final class QuizAnswerState extends QuizAnswerBase {
    public static final QuizAnswerState Correct = new QuizAnswerState();
    public static final QuizAnswerState Wrong = new QuizAnswerState();
}
