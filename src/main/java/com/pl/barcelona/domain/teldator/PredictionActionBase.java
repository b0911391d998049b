/*
 * Abstract base with no members, extended by PredictionAction.
 */
package com.pl.barcelona.domain.teldator;

public abstract class PredictionActionBase {
}
