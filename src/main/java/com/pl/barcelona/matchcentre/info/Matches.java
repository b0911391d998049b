package com.pl.barcelona.matchcentre.info;

/**
 * Single-instance tab. The private constructor makes INSTANCE the only object.
 */
public final class Matches extends MatchCentreTab {
    public static final int $stable = 0;
    public static final Matches INSTANCE;

    static {
        INSTANCE = new Matches();
    }

    private Matches() {
        super(null);
    }
}
