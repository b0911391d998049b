/*
 * Builds an ordinal-indexed table mapping TextCaseTheme.UPPER to 1 and LOWER to 2; every other
 * constant keeps 0.
 */
package app.event;

import com.torsano.domain.entities.theme.builders.TextCaseTheme;

public abstract class TextCaseSwitchMap {
    public static final int[] $SwitchMap$com$storyteller$domain$entities$theme$builders$TextCaseTheme;

    static {
        int[] is = new int[TextCaseTheme.values().length];
        try {
            is[TextCaseTheme.UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[TextCaseTheme.LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        // The table is filled in a local array and assigned to the final field only once complete.
        $SwitchMap$com$storyteller$domain$entities$theme$builders$TextCaseTheme = is;
    }
}
