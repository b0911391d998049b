/*
 * A single shared instance stands for the rating-submission state.
 */
package com.pl.barcelona.domain.ratethegame;

public final class RatingSubmitState extends RateTheGameState {
    public static final RatingSubmitState INSTANCE = new RatingSubmitState();
}
