/*
 * Abstract base extended by RatingSubmitState and RatingsLoadState.
 */
package com.pl.barcelona.domain.ratethegame;

public abstract class RateTheGameState {
}
