/*
 * Maps Size ordinals to case numbers: SMALL is 1, LARGE is 2, and any other constant stays 0.
 */
package app.sizes;

import com.torsano.domain.Size;

/**
 * Switch map from {@link Size} constants to their case numbers.
 */
public abstract class SizeSwitchMap {
    public static final int[] $SwitchMap$com$storyteller$domain$Size;

    static {
        int[] cases = new int[Size.values().length];
        // A missing constant throws NoSuchFieldError; catching it leaves that slot 0.
        try {
            cases[Size.SMALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[Size.LARGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$storyteller$domain$Size = cases;
    }
}
