package com.pl.barcelona.matchcentre.info;

/**
 * Single-instance tab. The private constructor makes INSTANCE the only object.
 */
public final class LaLiga extends MatchCentreTab {
    public static final int $stable = 0;
    public static final LaLiga INSTANCE;

    static {
        INSTANCE = new LaLiga();
    }

    private LaLiga() {
        super(null);
    }
}
