package app.clips4;

import com.torsano.domain.settings.entities.AdSource;

public abstract class MeldeDorSwitchMap {

    public static final int[] $SwitchMap$com$storyteller$domain$settings$entities$b_2;

    static {
        int[] iArr = new int[AdSource.values().length];
        // Only the constant with ordinal 2 gets a switch case.
        try {
            // Slot 2 is written directly rather than through an ordinal, so AdSource needs at least
            // three constants.
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$storyteller$domain$settings$entities$b_2 = iArr;
    }
}
