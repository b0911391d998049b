/*
 * Abstract base extended by NoPredictionState and PredictionResultState.
 */
package com.pl.barcelona.domain.teldator;

public abstract class PredictionState {
}
