package com.pl.barcelona.matchcentre.info;

/**
 * Single-instance tab. The private constructor makes INSTANCE the only object.
 */
public final class Stats extends MatchCentreTab {
    public static final int $stable = 0;
    public static final Stats INSTANCE;

    static {
        INSTANCE = new Stats();
    }

    private Stats() {
        super(null);
    }
}
