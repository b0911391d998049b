package com.pl.barcelona.matchcentre.info;

/**
 * Single-instance tab. The private constructor makes INSTANCE the only object.
 */
public final class Lineups extends MatchCentreTab {
    public static final int $stable = 0;
    public static final Lineups INSTANCE;

    static {
        INSTANCE = new Lineups();
    }

    private Lineups() {
        super(null);
    }
}
