/*
 * Gives each Navigator.ANIMATION ordinal a fixed case number from 1 to 4, so a switch keeps its
 * cases if the constants are reordered.
 */
package com.pl.barcelona.core;

public abstract class NavigatorAnimationSwitchMap {
    // Maps each Navigator.ANIMATION constant to its switch case index
    public static final int[] $SwitchMap$com$pl$barcelona$core$Navigator$ANIMATION;

    static {
        // Sized by the enum's values at run time; an ordinal without an entry stays 0, which
        // matches no case.
        int[] cases = new int[Navigator.ANIMATION.values().length];
        try {
            // A NoSuchFieldError for an absent constant is swallowed, so the remaining entries
            // still fill.
            cases[Navigator.ANIMATION.LATERAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Navigator.ANIMATION.VERTICAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Navigator.ANIMATION.VERTICAL_IN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Navigator.ANIMATION.VERTICAL_OUT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$pl$barcelona$core$Navigator$ANIMATION = cases;
    }
}
