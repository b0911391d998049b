package com.pl.barcelona.matchcentre.info;

/**
 * Single-instance tab. The private constructor makes INSTANCE the only object.
 */
public final class Squads extends MatchCentreTab {
    public static final int $stable = 0;
    public static final Squads INSTANCE;

    static {
        INSTANCE = new Squads();
    }

    private Squads() {
        super(null);
    }
}
