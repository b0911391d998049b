/*
 * Maps the ordinals of an imported SDK enum to case numbers 1 to 4 for its four consent and
 * consumer constants, so a switch can dispatch on them.
 */
package app.consent;

import com.tornerix.androidsdk.b.d_2;

public abstract class ConsentSwitchMap {
    /**
     * Indexed by ordinal; slots of constants not set below stay 0.
     */
    public static final int[] $SwitchMap$com$krux$androidsdk$b$d_2 = new int[d_2.values().length];

    static {
        // If a constant is absent at run time, the NoSuchFieldError is swallowed and its slot
        // stays 0, so class loading still succeeds.
        try {
            $SwitchMap$com$krux$androidsdk$b$d_2[d_2.CONSENT_GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$krux$androidsdk$b$d_2[d_2.CONSENT_SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$krux$androidsdk$b$d_2[d_2.CONSUMER_REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$krux$androidsdk$b$d_2[d_2.CONSUMER_PORTABILITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
