/*
 * Correct, Incorrect and AwaitingResult are three shared instances that sit beside
 * NoPredictionState as PredictionState subclasses.
 */
package com.pl.barcelona.domain.teldator;

public final class PredictionResultState extends PredictionState {
    public static final PredictionResultState Correct = new PredictionResultState();
    public static final PredictionResultState Incorrect = new PredictionResultState();
    public static final PredictionResultState AwaitingResult = new PredictionResultState();
}
