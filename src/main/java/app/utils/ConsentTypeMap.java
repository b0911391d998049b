/*
 * Lookup from ConsentRequestType ordinals to case numbers 1 to 4, filled once when the class
 * initializes; any type not listed keeps 0.
 */
package app.utils;

public abstract class ConsentTypeMap {
    // Maps each consent request type to its switch case index.
    public static final int[] $SwitchMap$com$krux$androidsdk$b$d_2 = new int[ConsentRequestType.values().length];

    static {
        // Each assignment is wrapped on its own, so a missing enum constant raising
        // NoSuchFieldError skips only its own entry.
        try {
            $SwitchMap$com$krux$androidsdk$b$d_2[ConsentRequestType.CONSENT_GET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$krux$androidsdk$b$d_2[ConsentRequestType.CONSENT_SET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$krux$androidsdk$b$d_2[ConsentRequestType.CONSUMER_REMOVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$krux$androidsdk$b$d_2[ConsentRequestType.CONSUMER_PORTABILITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
