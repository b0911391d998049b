/*
 * Builds a table once, when the class loads, that maps each Token ordinal to a small case number,
 * so a switch over a value token can use the fixed cases 1 to 7, from NULL through BEGIN_ARRAY.
 */
package json;

import com.apollographql.apollo3.api.json.JsonReader.Token;

// Maps token ordinals to the case numbers used when switching over value tokens.
public abstract class ValueTokenMap {
    public static final int[] $SwitchMap$com$apollographql$apollo3$api$json$JsonReader$Token;

    static {
        // The array is sized to the full Token count, so tokens not listed below, such as
        // END_OBJECT, stay 0 and fall to a switch's default case.
        int[] ordinals = new int[Token.values().length];
        // A constant missing from the runtime library is skipped.
        try {
            ordinals[Token.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.BOOLEAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.LONG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.STRING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.BEGIN_OBJECT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Token.BEGIN_ARRAY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$apollographql$apollo3$api$json$JsonReader$Token = ordinals;
    }
}
