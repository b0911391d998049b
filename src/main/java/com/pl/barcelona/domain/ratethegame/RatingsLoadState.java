/*
 * Loaded and Empty are two shared instances, compared by reference.
 */
package com.pl.barcelona.domain.ratethegame;

public final class RatingsLoadState extends RateTheGameState {
    public static final RatingsLoadState Loaded = new RatingsLoadState();
    public static final RatingsLoadState Empty = new RatingsLoadState();
}
