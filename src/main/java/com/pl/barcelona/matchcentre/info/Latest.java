package com.pl.barcelona.matchcentre.info;

/**
 * Single-instance tab. The private constructor makes INSTANCE the only object.
 */
public final class Latest extends MatchCentreTab {
    public static final int $stable = 0;
    public static final Latest INSTANCE;

    static {
        INSTANCE = new Latest();
    }

    private Latest() {
        super(null);
    }
}
