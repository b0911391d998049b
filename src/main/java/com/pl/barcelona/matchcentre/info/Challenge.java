package com.pl.barcelona.matchcentre.info;

/**
 * Single-instance tab. The private constructor makes INSTANCE the only object, so tabs can be
 * compared by reference.
 */
public final class Challenge extends MatchCentreTab {
    public static final int $stable = 0;
    public static final Challenge INSTANCE;

    static {
        INSTANCE = new Challenge();
    }

    private Challenge() {
        super(null);
    }
}
