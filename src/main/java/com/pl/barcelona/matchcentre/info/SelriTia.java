package com.pl.barcelona.matchcentre.info;

/**
 * Single-instance tab. The private constructor makes INSTANCE the only object.
 */
public final class SelriTia extends MatchCentreTab {
    public static final int $stable = 0;
    public static final SelriTia INSTANCE;

    static {
        INSTANCE = new SelriTia();
    }

    private SelriTia() {
        super(null);
    }
}
