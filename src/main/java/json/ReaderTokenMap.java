package json;

import com.apollographql.apollo3.api.json.JsonReader.Token;

// Maps token ordinals to the case numbers used when switching over tokens met while reading.
public abstract class ReaderTokenMap {
    /**
     * Indexed by Token ordinal. Tokens with no entry hold 0, which matches no case. The numbering
     * differs from ValueTokenMap, so the two arrays cannot be swapped.
     */
    public static final int[] $SwitchMap$com$apollographql$apollo3$api$json$JsonReader$Token;

    static {
        // Sized from the runtime enum so no ordinal overflows.
        int[] ordinals = new int[Token.values().length];
        // A constant missing from the runtime library is skipped.
        try {
            ordinals[Token.END_OBJECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.END_ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$apollographql$apollo3$api$json$JsonReader$Token = ordinals;
    }
}
