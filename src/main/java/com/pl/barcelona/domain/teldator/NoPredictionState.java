/*
 * A single shared instance stands for a match with no prediction.
 */
package com.pl.barcelona.domain.teldator;

public final class NoPredictionState extends PredictionState {
    public static final NoPredictionState INSTANCE = new NoPredictionState();
}
