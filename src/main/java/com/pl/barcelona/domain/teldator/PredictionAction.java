/*
 * Nine shared instances name the outcomes and stages of a prediction, from Pending through
 * SubmittedPrediction to UnknownPrediction. The class has no fields and does not override equals,
 * so callers can tell these values apart only by reference.
 */
package com.pl.barcelona.domain.teldator;

public final class PredictionAction extends PredictionActionBase {
    public static final PredictionAction Pending = new PredictionAction();
    public static final PredictionAction CorrectPrediction = new PredictionAction();
    public static final PredictionAction IncorrectPrediction = new PredictionAction();
    public static final PredictionAction ExactPrediction = new PredictionAction();
    public static final PredictionAction ClosePrediction = new PredictionAction();
    public static final PredictionAction MissedPrediction = new PredictionAction();
    public static final PredictionAction ExpiredPrediction = new PredictionAction();
    public static final PredictionAction SubmittedPrediction = new PredictionAction();
    public static final PredictionAction UnknownPrediction = new PredictionAction();
}
